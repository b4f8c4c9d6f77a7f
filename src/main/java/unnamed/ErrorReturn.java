/*
 * Recovers a failed clock check by emitting what NtpTimeValidator.unknownOnError returns for the
 * error in its place.
 */
package unnamed;

import com.melvobex.scanning.time.NtpTimeValidator;

import rx.functions.Func1;

/**
 * The clock check's onErrorReturn function (mode 22): NtpTimeValidator.unknownOnError.
 */
public final class ErrorReturn implements Func1 {
    public final byte mode;

    public ErrorReturn(byte mode) {
        this.mode = mode;
    }

    @Override
    public Object call(Object error) {
        return NtpTimeValidator.unknownOnError((Throwable) error);
    }
}
