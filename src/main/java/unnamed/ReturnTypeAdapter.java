/*
 * Turns a response body into a reactive result. The body is wrapped in a reader and optionally
 * rewrapped, then made into an Observable subscribed on adapterFactory. That Observable is
 * returned as it is or converted to a Single or a MaybeSource. The boolean flags only choose which
 * wrappers are applied.
 */
package unnamed;

import java.lang.reflect.Type;

public final class ReturnTypeAdapter implements CallAdapter {
    public final Type type;
    public final AdapterFactory adapterFactory;
    public final boolean useFlowable;
    public final boolean useBuffer;
    public final boolean useSingle;
    public final boolean useMaybe;

    public ReturnTypeAdapter(Type type, AdapterFactory adapterFactory, boolean useFlowable, boolean useBuffer, boolean useSingle, boolean useMaybe) {
        this.type = type;
        this.adapterFactory = adapterFactory;
        this.useFlowable = useFlowable;
        this.useBuffer = useBuffer;
        this.useSingle = useSingle;
        this.useMaybe = useMaybe;
    }

    @Override
    public Type responseType() {
        return type;
    }

    @Override
    public Object adapt(ResponseBody responseBody) {
            ResponseBodyReader bodyReader = new ResponseBodyReader(responseBody, (byte) 0);
            ResponseReader reader = bodyReader;

            // If both useFlowable and useBuffer are set, the ReaderWrapper with mode 1 wins; with
            // neither set, the plain body reader is used.
            if (useFlowable) {
                reader = new ReaderWrapper(bodyReader, (byte) 1);
            } else if (useBuffer) {
                reader = new ReaderWrapper(bodyReader, (byte) 0);
            }

            // Resolve the shared hook before the observable is created
            SharedRegistry.INSTANCE.getHook();

            Observable<Object> core = new Observable(reader);

            Observable observable = core.subscribeOn(adapterFactory);

            // useSingle is checked first, so it takes precedence over useMaybe.
            if (useSingle) {
                PublisherAdapter publisher = new PublisherAdapter(observable, (byte) 0);
                return new Single(publisher);
            } else if (useMaybe) {
                MaybeSource publisher = new MaybeSource(observable);
                return publisher;
            }
            return observable;
    }
}
