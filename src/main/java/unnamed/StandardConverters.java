package unnamed;

/** The place of Retrofit's built-in converters in the list; Retrofit.Builder puts the real ones first itself. */
public final class StandardConverters extends BodyConverterFactory {
    public StandardConverters(byte tag) {
    }
}
