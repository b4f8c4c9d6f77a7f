package unnamed;

import rx.Observable;

/**
 * The transformer a store's read is composed with; mode 3 hands the stream on as it is.
 */
public final class ResultTransformer implements Observable.Transformer {
    public final byte mode;

    public ResultTransformer(byte mode) {
        this.mode = mode;
    }

    @Override
    public Object call(Object source) {
        return source;
    }
}
