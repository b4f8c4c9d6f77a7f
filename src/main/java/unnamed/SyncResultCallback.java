package unnamed;

import com.melvobex.scanning.api.model.SyncRequest;
import com.melvobex.scanning.api.model.SyncResponse;
import com.melvobex.scanning.sync.SyncManager;

import rx.functions.Action1;

/**
 * Keeps a sync's results: kind 0 saves the stats of a page and deletes the scans it sent, kind 1
 * saves the progress of an applied batch.
 */
public final class SyncResultCallback implements Action1 {
    private final SyncManager manager;
    private final int eventId;
    private final Object extra;
    private final byte kind;

    public SyncResultCallback(SyncManager manager, int eventId, Object extra, byte kind) {
        this.manager = manager;
        this.eventId = eventId;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void call(Object value) {
        if (kind == 0) {
            SyncManager.accessSaveStatsAndDeleteScans(manager, eventId, (SyncRequest) extra, (SyncResponse) value);
        } else {
            SyncManager.accessSaveProgress(manager, eventId, (boolean[]) extra, (SyncManager.SyncProgress) value);
        }
    }
}
