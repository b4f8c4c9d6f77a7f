/*
 * Wraps a replaceable rx CompositeSubscription. Once it is unsubscribed, renew() swaps in a fresh
 * one, so a screen can keep adding subscriptions across pause and resume, as MainActivity does.
 */
package unnamed;

import rx.Subscription;

/**
 * A screen's subscriptions, unsubscribed together; renew() takes new ones after an unsubscribe.
 */
public final class CompositeSubscription implements Subscription {
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public void add(Subscription subscription) {
        // Between unsubscribe and renew, rx's composite unsubscribes an added subscription
        // immediately instead of keeping it.
        subscriptions.add(subscription);
    }

    public void clear() {
        // Unlike unsubscribe, clear ends the held subscriptions but leaves the composite usable.
        subscriptions.clear();
    }

    public void renew() {
        // Renewing a composite that is still active does nothing, so its subscriptions are kept.
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }
}
