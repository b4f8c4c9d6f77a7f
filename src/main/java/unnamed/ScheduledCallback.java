/*
 * Runnable that fixes a time at construction and passes that same value to the target's onTime
 * whenever it runs.
 */
package unnamed;

public final class ScheduledCallback implements Runnable {
    public final TimedCallback target;
    public final long time;

    public ScheduledCallback(long time, TimedCallback target) {
        this.target = target;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.target.onTime(this.time);
    }
}
