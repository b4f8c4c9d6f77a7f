/*
 * Forwards each SyncResponse, together with the held manager, event id and both transaction-id
 * arrays, to SyncManager.accessUpdateProgress.
 */
package unnamed;

import com.melvobex.scanning.api.model.SyncResponse;
import com.melvobex.scanning.sync.SyncManager;

import rx.functions.Action1;

/**
 * Reports the progress of an event's sync from each page the server answers.
 */
public final class SyncProgressCallback implements Action1 {
    private final SyncManager manager;
    /**
     * Both arrays are held by reference and handed over on every call, so updates the manager
     * makes to their elements are seen by the caller too.
     */
    private final int[] lastTransactionId;
    private final int[] currentTransactionId;
    private final int eventId;

    public SyncProgressCallback(SyncManager manager, int[] lastTransactionId, int[] currentTransactionId, int eventId) {
        this.manager = manager;
        this.lastTransactionId = lastTransactionId;
        this.currentTransactionId = currentTransactionId;
        this.eventId = eventId;
    }

    @Override
    public void call(Object response) {
        SyncManager.accessUpdateProgress(manager, lastTransactionId, currentTransactionId, eventId, (SyncResponse) response);
    }
}
