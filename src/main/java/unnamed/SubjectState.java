package unnamed;

import rx.functions.Action1;

/**
 * A subject's state: its observers, its lifecycle actions and the latest value it holds.
 */
public final class SubjectState {
    public final ObserverSet observers;
    public boolean active;
    public Action1 onStart;
    public Action1 onAdded;
    public Action1 onTerminated;
    public Object latest;

    public SubjectState(ObserverSet observers) {
        this.observers = observers;
    }
}
