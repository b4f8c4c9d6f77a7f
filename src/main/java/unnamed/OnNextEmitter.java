/*
 * Emitter that forwards a value only while downstream demand remains, lowering the outstanding
 * count by one per delivery; the mode decides what happens to values that arrive with no demand.
 */
package unnamed;

public final class OnNextEmitter extends EmitterBase {
    public final byte mode;

    public OnNextEmitter(StreamSubscriber subscriber, byte mode) {
        super(subscriber);
        this.mode = mode;
    }

    @Override // unnamed.EmitterBase
    public final void onNext(Object value) {
        // After cancellation values are ignored in every mode, without error.
        if (isCancelled()) {
            return;
        }
        if (get() != 0L) {
            this.downstream.onNext(value);
            CommonUtils.decrementRequested(this, 1L);
        } else {
            // Mode 0 drops the value silently, any other mode reports the overflow
            switch (this.mode) {
                case 0:
                    break;
                default:
                    fail(new NoRequestsException("create: could not emit value due to lack of requests"));
                    break;
            }
        }
    }

    private void noop() {
    }
}
