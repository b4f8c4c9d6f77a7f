/*
 * Wraps NtpTimeValidator.validateServerTime as a Kotlin one-argument function, so the clock check
 * can pass it around as a value.
 */
package unnamed;

import com.melvobex.scanning.time.NtpTimeValidator;

import java.util.Date;

import kotlin.jvm.functions.Function1;

/**
 * The clock check's function references; mode 4 is NtpTimeValidator::validateServerTime.
 */
public final class TimeFunctions implements Function1 {
    public final byte mode;

    public TimeFunctions(byte mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object value) {
        // An argument that is not a Date fails here with ClassCastException.
        return NtpTimeValidator.validateServerTime((Date) value);
    }
}
