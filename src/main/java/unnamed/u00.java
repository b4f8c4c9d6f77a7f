package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for Google Analytics (play-services-analytics is not served): the instance the trackers
 * are made from.
 */
public final class u00 {
    public static final ArrayList n = new ArrayList();
    public boolean m = true;
    public final Object f;

    public u00(Object container) {
        this.f = container;
    }
}
