package unnamed;

import rx.subjects.BehaviorSubject;

/**
 * A subject that starts from the state's latest value and hands each new subscriber the latest
 * value first: rx's BehaviorSubject.
 */
public final class LatestValueSubject extends DelegatingSubject {
    public LatestValueSubject(SubjectState onSubscribe, SubjectState state) {
        super(BehaviorSubject.create(state.latest));
    }
}
