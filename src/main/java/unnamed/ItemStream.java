package unnamed;

import rx.Observable;
import rx.Subscriber;
import rx.internal.util.RxRingBuffer;

/**
 * A stream of the clock check's NTP request: an rx Observable that subscribes to the one it is
 * built over; compose applies one of the NtpTransforms steps to it.
 */
public class ItemStream extends Observable {
    public static final int bufferSize = RxRingBuffer.SIZE;

    public ItemStream(Observable source) {
        super((OnSubscribe) subscriber -> source.unsafeSubscribe((Subscriber) subscriber));
    }

    public ItemStream compose(NtpTransforms transforms) {
        return new ItemStream((Observable) transforms.call(this));
    }
}
