package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

// Slot 0 holds the parent, slot 1 the future, slot 2 the thread running the task.
public final class ScheduledRunnable extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {
    public static final Object PARENT_DONE = new Object();
    public static final Object CANCEL_NO_INTERRUPT = new Object();
    public static final Object CANCEL_INTERRUPT = new Object();

    public static final Object FINISHED = new Object();

    public final Runnable task;

    public ScheduledRunnable(Runnable task, ParentDisposable parent) {
        super(3);
        this.task = task;
        this.lazySet(0, parent);
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        Object p = PARENT_DONE;
        Object f = FINISHED;
        // This lets dispose tell whether it is called from the task's own thread, in which case it
        // does not interrupt.
        lazySet(2, Thread.currentThread());
        try {
            task.run();
        } catch (Throwable ex) {
            // Task failures are reported, not rethrown, and call() still returns null.
            ExceptionReporter.report(ex);
        } finally {
            lazySet(2, null);
            // Detach from the parent unless the parent was disposed already
            Object o = get(0);
            // PARENT_DONE means dispose already removed this task from the parent. The
            // compareAndSet ensures only one of run and dispose calls remove.
            if (o != p) {
                if (compareAndSet(0, o, f)) {
                    if (o != null) {
                        ((ParentDisposable)o).remove(this);
                    }
                }
            }

            // Mark the future slot finished unless a disposal has already
            // recorded itself there.
            for (; ; ) {
                o = get(1);
                if (o == CANCEL_NO_INTERRUPT || o == CANCEL_INTERRUPT) {
                    break;
                }
                if (compareAndSet(1, o, f)) {
                    break;
                }
            }
        }
    }

    public void setFuture(Future<?> future) {
        // Publish the future unless the task has finished or was disposed;
        // a pending disposal cancels the future instead.
        for (; ; ) {
            Object o = get(1);
            if (o == FINISHED) {
                return;
            }
            if (o == CANCEL_NO_INTERRUPT) {
                future.cancel(false);
                return;
            }
            if (o == CANCEL_INTERRUPT) {
                future.cancel(true);
                return;
            }

            // The loop retries if run or dispose changed the slot in the meantime.
            if (compareAndSet(1, o, future)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        Object p = PARENT_DONE;
        Object f = FINISHED;
        Object c = CANCEL_NO_INTERRUPT;
        Object r = CANCEL_INTERRUPT;
        for (; ; ) {
            Object o = get(1);
            // The runnable was finished, there is nothing to cancel
            if (o == f) {
                break;
            }
            // Already disposed
            if (o == c) {
                break;
            }
            if (o == r) {
                break;
            }

            // Interrupt only when disposing from a thread other than the one running the task
            boolean interrupt = get(2) != Thread.currentThread();
            Object parameter = interrupt ? r : c;

            if (compareAndSet(1, o, parameter)) {
                // Null means setFuture has not run yet; it will see the marker and cancel the
                // future itself.
                if (o != null) {
                    ((Future<?>)o).cancel(interrupt);
                }
                break;
            }
        }

        // Only one caller swaps the parent for PARENT_DONE, so remove runs once. A null parent, or
        // one already marked, needs nothing.
        for (; ; ) {
            Object o = get(0);
            if (o == f || o == p) {
                return;
            }

            if (o == null) {
                return;
            }

            if (compareAndSet(0, o, p)) {
                ParentDisposable dp = (ParentDisposable)o;
                dp.remove(this);
                return;
            }
        }
    }
}
