/*
 * TimeLimit that enforces nothing: both setters ignore their argument and return this, and
 * checkDeadline never throws.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpScheduleWorker extends TimeLimit {
    @Override // unnamed.TimeLimit
    public final TimeLimit setDeadline(long deadline) {
        return this;
    }

    @Override // unnamed.TimeLimit
    public final void checkDeadline() {
    }

    @Override // unnamed.TimeLimit
    public final TimeLimit setTimeout(long timeout) {
        TimeUnit.MILLISECONDS.getClass();
        return this;
    }
}
