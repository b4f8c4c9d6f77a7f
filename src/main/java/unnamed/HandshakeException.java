/*
 * An SSLException subtype whose message and cause go straight to the superclass constructor.
 */
package unnamed;

import javax.net.ssl.SSLException;

public final class HandshakeException extends SSLException {

    public HandshakeException(String str, Throwable cause) {
        super(str, cause);
    }
}
