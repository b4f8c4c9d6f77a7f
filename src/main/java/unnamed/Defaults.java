package unnamed;

import rx.functions.Action0;
import rx.functions.Actions;

/**
 * Default callbacks: an action that does nothing.
 */
public final class Defaults {
    public static final Action0 emptyCallback = Actions.empty();

    private Defaults() {
    }
}
