/*
 * When run, passes the held manager and event id to SyncManager.accessFinishSync. Both are fixed
 * at construction, so each instance serves one event.
 */
package unnamed;

import com.melvobex.scanning.sync.SyncManager;

import rx.functions.Action0;

/**
 * Unregisters an event's sync once its stream has ended.
 */
public final class SyncCleanupAction implements Action0 {
    private final SyncManager manager;
    private final int eventId;

    public SyncCleanupAction(SyncManager manager, int eventId) {
        this.manager = manager;
        this.eventId = eventId;
    }

    @Override
    public void call() {
        SyncManager.accessFinishSync(manager, eventId);
    }
}
