package unnamed;

/**
 * Thrown for a value that does not have the expected form.
 */
public class ValueFormatException extends IllegalArgumentException {
    public ValueFormatException(String message) {
        super(message);
    }
}
