package unnamed;

import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

/**
 * A subject that starts from the state's latest value and hands each new subscriber the latest
 * value first: rx's BehaviorSubject.
 */
public final class LatestValueSubject extends Subject<Object, Object> {
    private final BehaviorSubject<Object> subject;

    public LatestValueSubject(SubjectState onSubscribe, SubjectState state) {
        this(BehaviorSubject.create(state.latest));
    }

    private LatestValueSubject(BehaviorSubject<Object> subject) {
        super(subject::unsafeSubscribe);
        this.subject = subject;
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public void onNext(Object value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onCompleted() {
        subject.onCompleted();
    }
}
