package unnamed;

import rx.subjects.PublishSubject;

/**
 * The subject of a request in flight: everyone who subscribes while it runs gets its result
 * (rx's PublishSubject).
 */
public final class ResultSubject extends DelegatingSubject {
    private ResultSubject() {
        super(PublishSubject.create());
    }

    public static ResultSubject createSubject() {
        return new ResultSubject();
    }
}
