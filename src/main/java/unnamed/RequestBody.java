package unnamed;

/** Supplies the content of an HTTP request. */
public abstract class RequestBody {
  public static final int NONE;

  static {
    NONE = 0;
    // Touching BodyFactory.INSTANCE forces BodyFactory to initialize along with this class.
    BodyFactory.INSTANCE.getClass();
  }

  /** Returns the Content-Type header for this body. */
  public MediaType contentType() {
    // Never null by default; subclasses override for a specific type.
    return MediaTypes.DEFAULT;
  }

  public boolean isOneShot() {
    return false;
  }

  /** Returns the number of bytes that will be written to the sink in a call to {@link #writeTo}. */
  public abstract long contentLength();

  /** Writes the content of this request to {@code sink}. */
  public abstract void writeTo(BodySink sink);
}
