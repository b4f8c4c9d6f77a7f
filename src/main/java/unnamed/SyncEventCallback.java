package unnamed;

import com.melvobex.scanning.sync.SyncManager;

/**
 * The sync loop's request for one page of an event's transactions, from the id it is given.
 */
public final class SyncEventCallback implements Function {
    private final SyncManager manager;
    private final int eventId;

    public SyncEventCallback(SyncManager manager, int eventId) {
        this.manager = manager;
        this.eventId = eventId;
    }

    @Override
    public Object call(Object transactionId) {
        return SyncManager.accessRequestSync(manager, eventId, (Integer) transactionId);
    }
}
