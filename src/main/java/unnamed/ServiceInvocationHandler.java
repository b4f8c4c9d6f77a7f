/*
 * On the first call, lazily creates the Retrofit service for the proxy's first interface, then
 * forwards every call to that service by reflection.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A service proxy's handler: calls go to the service Retrofit creates for the proxy's interface. */
public final class ServiceInvocationHandler implements InvocationHandler {
    private final RestClient restClient;
    private Object service;

    public ServiceInvocationHandler(RestClient restClient) {
        this.restClient = restClient;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The lock ensures the service is created by only one thread.
        synchronized (this) {
            if (service == null) {
                service = restClient.create(proxy.getClass().getInterfaces()[0]);
            }
        }
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            // Rethrows the service method's own exception instead of the reflection wrapper, so
            // callers see the errors a direct call would give.
            throw e.getCause();
        }
    }
}
