/*
 * Wraps one MultipleAssignmentSubscription. set() swaps in a new inner subscription without
 * unsubscribing the old one. After unsubscribe(), the current subscription and any set later are
 * cancelled.
 */
package unnamed;

import rx.Subscription;
import rx.subscriptions.MultipleAssignmentSubscription;

/**
 * rx's MultipleAssignmentSubscription (mode 0 of a merged class).
 */
public final class SubscriptionHolder implements Subscription {
    private final MultipleAssignmentSubscription subscription = new MultipleAssignmentSubscription();

    public SubscriptionHolder(byte mode) {
    }

    public void set(Subscription s) {
        subscription.set(s);
    }

    @Override
    public void unsubscribe() {
        subscription.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscription.isUnsubscribed();
    }
}
