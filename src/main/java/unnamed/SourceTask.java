/*
 * Queue task that runs a SourcePlan once and delivers its outcome to a PlanCoordinator. A
 * throwable from the plan becomes a PlanResult with status 2 instead of escaping, and the result
 * goes into the coordinator's results only while the plan is still in its inFlight set; otherwise
 * it is dropped. Both paths return -1.
 */
package unnamed;

public final class SourceTask extends QueueTask {

    public final PlanCoordinator queue;
    public final SourcePlan source;

    public SourceTask(String name, final SourcePlan source, final PlanCoordinator queue) {
        super(name, true);
        this.queue = queue;
        this.source = source;
    }

    @Override // unnamed.QueueTask
    public final long nextDelay() {
        try {
            PlanResult result;
            SourcePlan plan = this.source;
            try {
                result = plan.produceResult();
            } catch (Throwable e) {
                result = new PlanResult(plan, e, 2);
            }
            PlanCoordinator coordinator = this.queue;
            if (coordinator.inFlight.contains(plan)) {
                coordinator.results.put(result);
                return -1L;
            }
            return -1L;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (e.g. from the blocking put) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast, so the original throwable propagates unchanged, checked or not,
        // and this method never returns normally.
        throw (T) thrown;
    }
}
