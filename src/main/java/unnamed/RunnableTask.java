/*
 * Scheduler task that runs a wrapped Runnable and carries its submission time; toString shows the
 * Runnable's class name, hex address, submission time and a non-blocking marker.
 */
package unnamed;

public final class RunnableTask extends SchedulerTask {
    public final Runnable task;

    public RunnableTask(Runnable runnable, long submissionTime) {
        super(submissionTime);
        this.task = runnable;
    }

    @Override // unnamed.SchedulerTask
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return "Task[" + this.task.getClass().getSimpleName() + "@" + CommonUtils.hexAddress(this.task) + ", " + this.submissionTime + ", Non-blocking]";
    }
}
