package unnamed;

/**
 * Timber's static facade, under the names the app reaches it by.
 */
public final class AppLog {
    public static final Logger logger = new Logger();
    public static final Logger tree = logger;
    public static final Logger instance = logger;
    public static final Logger INSTANCE = logger;

    private AppLog() {
    }
}
