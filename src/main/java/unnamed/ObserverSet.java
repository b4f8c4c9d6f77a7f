package unnamed;

/**
 * The empty set of observers a subject starts with.
 */
public final class ObserverSet {
    public static final ObserverSet EMPTY = new ObserverSet();

    private ObserverSet() {
    }
}
