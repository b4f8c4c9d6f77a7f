package unnamed;

import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * The subject of a request in flight: everyone who subscribes while it runs gets its result
 * (rx's PublishSubject).
 */
public final class ResultSubject extends Subject {
    private final PublishSubject<Object> subject;

    private ResultSubject(PublishSubject<Object> subject) {
        super((OnSubscribe) subscriber -> subject.unsafeSubscribe((Subscriber) subscriber));
        this.subject = subject;
    }

    public static ResultSubject createSubject() {
        return new ResultSubject(PublishSubject.create());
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
