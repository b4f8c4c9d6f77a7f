package unnamed;

import rx.Subscriber;
import rx.subjects.Subject;

/**
 * A subject that hands its subscribers and its events on to one of rx's subjects.
 */
public abstract class DelegatingSubject extends Subject {
    private final Subject subject;

    protected DelegatingSubject(Subject subject) {
        super((OnSubscribe) subscriber -> subject.unsafeSubscribe((Subscriber) subscriber));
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
