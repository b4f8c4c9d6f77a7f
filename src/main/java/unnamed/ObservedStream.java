package unnamed;

import rx.Observable;
import rx.Scheduler;

/**
 * A stream delivered on a scheduler (observeOn) with the given buffer size.
 */
public final class ObservedStream extends ItemStream {
    public ObservedStream(Observable source, Scheduler scheduler, int bufferSize) {
        super(source.observeOn(scheduler, bufferSize));
    }
}
