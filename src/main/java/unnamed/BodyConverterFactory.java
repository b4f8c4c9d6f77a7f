package unnamed;

import retrofit2.Converter;

/** The type of the API's converter factories: a retrofit2.Converter.Factory. */
public abstract class BodyConverterFactory extends Converter.Factory {
}
