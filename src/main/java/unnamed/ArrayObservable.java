package unnamed;

import rx.Observable;
import rx.Subscriber;

/**
 * An array of streams emitted once as a single item, for a zip operator to lift onto
 * (what Observable.zip builds).
 */
public final class ArrayObservable extends Observable {
    public ArrayObservable(Observable[] sources) {
        super((OnSubscribe) subscriber -> Observable.just((Object) sources).unsafeSubscribe((Subscriber) subscriber));
    }
}
