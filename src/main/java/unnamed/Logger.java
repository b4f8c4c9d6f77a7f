/*
 * Forwards the app's logging calls to Timber. Nothing is output unless a tree has been planted.
 */
package unnamed;

import timber.log.Timber;

/**
 * The app's logging calls, handed on to Timber's planted trees.
 */
public final class Logger {
    public void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public void error(String message, Object... args) {
        Timber.e(message, args);
    }

    /**
     * Every Throwable overload here (error, exception, logException, log) logs at error level.
     */
    public void error(Throwable t) {
        Timber.e(t);
    }

    public void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public void exception(Throwable t) {
        Timber.e(t);
    }

    public void logException(Throwable t) {
        Timber.e(t);
    }

    public void log(Throwable t) {
        Timber.e(t);
    }

    /**
     * Unlike log(Throwable), this message overload logs at debug level.
     */
    public void log(String message, Object... args) {
        Timber.d(message, args);
    }

    /**
     * The array is passed as Timber's varargs, so its elements become the format arguments.
     */
    public void logFormat(String message, Object[] args) {
        Timber.d(message, args);
    }
}
