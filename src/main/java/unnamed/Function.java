package unnamed;

import rx.functions.Func1;

/**
 * A one-argument function, as rx's map and flatMap take it.
 */
public interface Function extends Func1 {
}
