/*
 * Appends a decoded number twice: once in the subclass's own format, then as its wrapped value
 * zero-padded to six digits.
 */
package unnamed;

public abstract class DigitFormatter extends FieldDecoder {
    public DigitFormatter(BitBuffer bits) {
        super(bits);
    }

    public abstract void appendValue(StringBuilder sb, int i);

    public int wrap(int i) {
        return i % 100000;
    }

    public final void appendPadded(StringBuilder buffer, int start, int length) {
        int value = NumericFieldReader.readNumber(start, length, (BitBuffer) ((NumericFieldReader) this.decoder).bits);
        appendValue(buffer, value);
        int wrap = wrap(value);
        // Left-pad the wrapped value with zeros to six digits
        int divisor = 100000;
        // Each of the five divisors adds a zero when the value is below it; for 42 the divisors
        // 100000 down to 100 add four zeros, giving "000042".
        for (int digit = 0; digit < 5; digit++) {
            if (wrap / divisor == 0) {
                buffer.append('0');
            }
            divisor /= 10;
        }
        buffer.append(wrap);
    }
}
