/*
 * When run, hands the held event ids to SyncManager.accessClearSubjects. The array is kept by
 * reference, so changes the caller makes before the call are seen.
 */
package unnamed;

import com.melvobex.scanning.sync.SyncManager;

import rx.functions.Action0;

/**
 * Ends the sync loops of the given events.
 */
public final class SyncStopAction implements Action0 {
    private final SyncManager manager;
    private final int[] eventIds;

    public SyncStopAction(SyncManager manager, int[] eventIds) {
        this.manager = manager;
        this.eventIds = eventIds;
    }

    @Override
    public void call() {
        SyncManager.accessClearSubjects(manager, eventIds);
    }
}
