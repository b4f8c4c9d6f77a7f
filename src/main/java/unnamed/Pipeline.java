package unnamed;

import rx.Observable;

/**
 * Mode 1 gathers a stream's items into one list (toList); mode 2 passes a stream on as it is.
 */
public final class Pipeline extends ItemStream {
    public Pipeline(Observable source, byte mode) {
        super(mode == 1 ? source.toList() : source);
    }
}
