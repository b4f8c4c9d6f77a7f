package unnamed;

import rx.Observable;

/**
 * A stream through a function: mode 0 keeps the items the function accepts, mode 1 maps them
 * (MappingOperator's modes).
 */
public final class MappedStream extends ItemStream {
    public MappedStream(Observable source, Object function, byte mode) {
        super(Observable.create(new MappingOperator(source, function, mode)));
    }
}
