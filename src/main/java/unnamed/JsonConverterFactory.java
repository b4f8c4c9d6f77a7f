/*
 * Makes Retrofit's JSON handling use the given Gson. A GsonConverterFactory is created once from
 * it, and both converter lookups are forwarded to that factory unchanged, so request and response
 * bodies follow that Gson's settings.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The API's JSON converter factory: Retrofit's GsonConverterFactory for the given Gson. */
public final class JsonConverterFactory extends BodyConverterFactory {
    private final GsonConverterFactory gsonFactory;

    public JsonConverterFactory(Gson gson) {
        gsonFactory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Gson's factory returns a converter for any type, so factories listed after this one in
        // Retrofit are never asked for body converters.
        return gsonFactory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
