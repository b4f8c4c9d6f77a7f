/*
 * Pulls an event's ticket transactions from the server one request after another, sending the
 * event's unsynced scans with each request, and writes the results to the local ticket store.
 * sync(eventId) builds one shared stream per event: a subject holding the next transaction id
 * drives the requests, the transactions received are grouped by BufferUntil, applied with
 * applyTransactions and turned into SyncProgress values. Two SparseArrays keyed by event id hold
 * each running stream and its subject from sync until finishSync. Per-sync counters live in
 * one-element arrays that the callback objects share, and a PublishSubject carries progress for
 * every event.
 */
package com.melvobex.scanning.sync;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.api.model.SyncRequest;
import com.melvobex.scanning.api.model.SyncResponse;
import com.melvobex.scanning.api.model.Ticket;
import com.melvobex.scanning.api.model.Transaction;
import com.melvobex.scanning.core.BaseManager;
import com.melvobex.scanning.onboarding.event.LogoutEvent;
import com.melvobex.scanning.scan.ScanStore;
import com.melvobex.scanning.scan.Stats;
import com.melvobex.scanning.scan.StatsStore;
import com.melvobex.scanning.scan.SyncStatus;
import com.melvobex.scanning.scan.SyncStatusStore;
import com.melvobex.scanning.ticket.TicketStore;
import com.melvobex.scanning.util.rx.BufferUntil;

import java.util.ArrayList;
import java.util.List;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.internal.operators.OperatorMerge;
import rx.internal.operators.OperatorSerialize;
import rx.internal.operators.OperatorTakeWhile;
import rx.internal.util.ActionObserver;
import rx.internal.util.ScalarSynchronousObservable;
import rx.internal.util.UtilityFunctions;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import unnamed.Action1Adapter;
import unnamed.AppLog;
import unnamed.CallbackRouter;
import unnamed.ChainedOnSubscribe;
import unnamed.LatestValueSubject;
import unnamed.LifecycleOperator;
import unnamed.MappingOperator;
import unnamed.ObserverSet;
import unnamed.SequenceOnSubscribe;
import unnamed.SubjectState;
import unnamed.SyncCleanupAction;
import unnamed.SyncDispatcher;
import unnamed.SyncEventCallback;
import unnamed.SyncProgressCallback;
import unnamed.SyncResultCallback;
import unnamed.SyncStopAction;

public class SyncManager extends BaseManager {
    /**
     * Size handed to BufferUntil in sync when transactions are grouped before each
     * applyTransactions call.
     */
    public static final int STORE_TRANSACTION_LIMIT = 500;
    private final TicketStore mTicketStore;
    private final SyncStatusStore mSyncStatusStore;
    private final ScanStore mScanStore;
    private final StatsStore statsStore;

    /**
     * Shared stream per event id while its sync is registered; sync returns this entry instead of
     * starting again, and finishSync or onLogout drop it.
     */
    private SparseArray<Observable<SyncProgress>> mOngoingRequests = new SparseArray<>();
    /**
     * Subject per event id that feeds the next transaction id into that event's request loop;
     * clearSubjects pushes Integer.MAX_VALUE into it.
     */
    private SparseArray<LatestValueSubject> mNextTransactionSubjects = new SparseArray<>();
    /**
     * Progress for all events at once. sync posts a starting value and updateProgress posts one
     * per non-empty response; as a PublishSubject it does not replay, so a subscriber attached
     * later misses earlier values.
     */
    private PublishSubject mProgressSubject = PublishSubject.create();

    public SyncManager(Context context, Bus bus, ApiService service, TicketStore ticketStore, SyncStatusStore syncStatusStore, ScanStore scanStore, StatsStore statsStore) {
        super(context, bus, service);
        this.mTicketStore = ticketStore;
        this.mSyncStatusStore = syncStatusStore;
        this.mScanStore = scanStore;
        this.statsStore = statsStore;
    }

    /**
     * Sorts each transaction into an upsert or a delete by its type, then writes each group with
     * one store call, making no call for an empty group. Types not listed in the switch are
     * ignored. If one ticket appears twice in the list, both entries go to saveTickets in list
     * order.
     */
    public void applyTransactions(int eventId, List<Transaction> transactions) {
        List<Ticket> ticketList = new ArrayList<>();
        List<Integer> ticketsToDelete = new ArrayList<>();
        for (int i = 0; i < transactions.size(); i++) {
            Transaction transaction = transactions.get(i);
            switch (transaction.type) {
                case Transaction.TYPE_TICKET_ACTIVATED:
                case Transaction.TYPE_TICKET_ALLOCATED:
                case Transaction.TYPE_TICKET_VALIDITY_CHANGED:
                    ticketList.add(new Ticket(eventId, transaction));
                    break;
                case Transaction.TYPE_TICKET_DELETED:
                case Transaction.TYPE_TICKET_REVOKED:
                case Transaction.TYPE_TICKET_ARCHIVED:
                    ticketsToDelete.add(transaction.ticketId);
                    break;
                // Scan transactions also carry the ticket's position: scanned in marks it inside,
                // scan out marks it outside.
                case Transaction.TYPE_TICKET_SCANNED_OK:
                case Transaction.TYPE_TICKET_SCAN_OK_AFTER_OUT:
                    Ticket scannedIn = new Ticket(eventId, transaction);
                    scannedIn.status = Ticket.STATUS_INSIDE;
                    ticketList.add(scannedIn);
                    break;
                case Transaction.TYPE_TICKET_SCAN_OUT:
                    Ticket scannedOut = new Ticket(eventId, transaction);
                    scannedOut.status = Ticket.STATUS_OUTSIDE;
                    ticketList.add(scannedOut);
                    break;
            }
        }
        if (!ticketList.isEmpty()) {
            AppLog.tree.log("Creating/updating %d tickets", ticketList.size());
            mTicketStore.saveTickets(ticketList);
        }

        if (!ticketsToDelete.isEmpty()) {
            AppLog.tree.log("Deleting %d tickets", ticketsToDelete.size());
            mTicketStore.deleteTickets(eventId, ticketsToDelete);
        }
    }

    public Observable<Stats> getCombinedStats(int[] eventIds) {
        return statsStore.getCombinedStats(eventIds);
    }

    public Observable<SyncProgress> getSyncProgress() {
        return mProgressSubject.lift(new LifecycleOperator(Schedulers.computation(), (byte) 1));
    }

    /**
     * Length of the array from getUnsyncedEventIds, the same array syncAllUnsyncedEvents passes to
     * sync.
     */
    public int getUnsyncedEventsCount() {
        return mScanStore.getUnsyncedEventIds().length;
    }

    /**
     * True as soon as any listed event has a stored status flagged alphanumeric; an event with no
     * stored status counts as numeric, and an empty array gives false.
     */
    public boolean isAlphaNumeric(int[] eventIds) {
        for (int eventId : eventIds) {
            SyncStatus status = mSyncStatusStore.getSyncStatus(eventId);
            if (status != null && status.isAlphaNumeric) {
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public synchronized void onLogout(LogoutEvent event) {
        mOngoingRequests.clear();
        mNextTransactionSubjects.clear();
    }

    /**
     * Returns the same shared stream while a sync of this event is registered, so repeated calls
     * and their subscribers don't build a second request loop.
     */
    public synchronized Observable<SyncProgress> sync(int eventId) {
        AppLog.tree.log("Syncing event %d", eventId);
        Observable<SyncProgress> existingRequest = mOngoingRequests.get(eventId);
        if (existingRequest != null) {
            AppLog.tree.log("Sync of event %d already in progress", eventId);
            return existingRequest;
        }

        SyncStatus status = mSyncStatusStore.getSyncStatus(eventId);
        // Per-sync state sits in one-element arrays so the callback objects built below can read
        // and update it: the start id is the stored one (0 with no status), the server's last id
        // starts at 0, and the flag starts at the stored value.
        int[] currentTransactionId = {status == null ? 0 : status.lastTransactionId};
        int[] lastTransactionId = {0};
        boolean[] isAlphaNumeric = {status != null && status.isAlphaNumeric};
        // Announces the start before any request: with a stored id of 120 this posts
        // SyncProgress(eventId, 120, 0, Integer.MAX_VALUE), and the MAX_VALUE end stands until a
        // response gives the real last id.
        mProgressSubject.onNext(new SyncProgress(eventId, currentTransactionId[0], 0, Integer.MAX_VALUE));

        // Subject holding the next transaction id to request, starting at the stored one
        Integer transactionId = currentTransactionId[0];
        SubjectState state = new SubjectState(ObserverSet.EMPTY);
        state.active = true;
        Action1 noOp = Actions.empty();
        state.onStart = noOp;
        state.onAdded = noOp;
        state.onTerminated = noOp;
        // Seeds the subject with the stored id, so the first request starts from it, or from 0 for
        // an event with no status.
        state.latest = transactionId;
        // Replaces the no-ops set on onAdded and onTerminated above with one shared Action1Adapter
        // built on this state; onStart keeps the no-op.
        state.onTerminated = state.onAdded = new Action1Adapter(state, (byte) 16);

        LatestValueSubject transactionIdSubject = new LatestValueSubject(state, state);

        // OperatorSerialize matters because ids reach the subject from more than one place,
        // including clearSubjects on whatever thread stops the sync. The take-while test ends the
        // loop on its own, separately from the subject completing. Each id passes through
        // SyncEventCallback, then both doOnNext steps run before the item is flattened downstream.
        Observable transactions = transactionIdSubject
                .lift(OperatorSerialize.instance())
                .lift(new OperatorTakeWhile((Func1) new SyncDispatcher((byte) 4)))
                .flatMap(new SyncEventCallback(this, eventId))
                .doOnNext(new SyncProgressCallback(this, lastTransactionId, currentTransactionId, eventId))
                .doOnNext(new CallbackRouter(transactionIdSubject, (byte) 21))
                .flatMap(new SyncDispatcher((byte) 5));

        // doOnNext runs its action before passing the item on, so each batch is written with
        // applyTransactions before the progress stage below sees it; progress therefore reports
        // only batches already stored. The alphanumeric flag is updated per transaction before
        // grouping.
        Observable batches = Observable
                .create(new MappingOperator(transactions, new SyncDispatcher((byte) 6), (byte) 0))
                .doOnNext(new CallbackRouter(isAlphaNumeric, (byte) 22))
                .lift(new BufferUntil<>(STORE_TRANSACTION_LIMIT, new SyncDispatcher((byte) 7)))
                .doOnNext(batch -> accessApplyTransactionBatch(this, eventId, (List) batch));

        // Each stored batch becomes one SyncProgress: start 120, a batch ending at id 600 and a
        // server last id of 900 give (eventId, 120, 600, 900).
        Observable progress = Observable
                .create(new MappingOperator(batches,
                        (Func1) batch -> accessCreateBatchProgress(this, eventId, currentTransactionId, lastTransactionId, (List) batch), (byte) 1))
                .doOnNext(new SyncResultCallback(this, eventId, isAlphaNumeric, (byte) 1));

        SyncCleanupAction cleanup = new SyncCleanupAction(this, eventId);
        // The ActionObserver takes a no-op for items, the cleanup wrapped in an Action1Adapter for
        // errors, and the same cleanup for completion, so one action runs however the stream ends.
        ActionObserver terminateObserver = new ActionObserver(noOp, new Action1Adapter(cleanup, (byte) 7), cleanup);

        // Work runs on the IO scheduler and results arrive on the main thread. share() gives every
        // subscriber of the returned stream one upstream subscription, so a second caller joins
        // the running loop instead of sending its own requests.
        Observable synced = Observable
                .create(new ChainedOnSubscribe(progress, terminateObserver, (byte) 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .share();
        // Both maps get an entry under the same event id; finishSync and onLogout remove them
        // together.
        mOngoingRequests.put(eventId, synced);
        mNextTransactionSubjects.put(eventId, transactionIdSubject);
        return synced;
    }

    /**
     * With no event holding unsynced scans, the array is empty and sync(int[]) makes no request.
     */
    public Observable<SyncProgress> syncAllUnsyncedEvents() {
        return sync(mScanStore.getUnsyncedEventIds());
    }

    /**
     * Starts or joins one stream per id; a repeated id reuses the stream registered by its first
     * occurrence. An empty array becomes an empty source. A single id goes straight through
     * ChainedOnSubscribe with the identity function instead of the merge operator. More ids go
     * through SequenceOnSubscribe and OperatorMerge with delayErrors false, so the first error
     * from any event ends the merged stream.
     */
    public Observable<SyncProgress> sync(int[] eventIds) {
        int length = eventIds.length;
        Observable[] requests = new Observable[length];
        for (int i = 0; i < eventIds.length; i++) {
            requests[i] = sync(eventIds[i]);
        }

        Observable sources;
        if (length == 0) {
            sources = Observable.empty();
        } else if (length == 1) {
            sources = ScalarSynchronousObservable.create(requests[0]);
        } else {
            sources = Observable.create(new SequenceOnSubscribe(requests, (byte) 3));
        }

        Observable merged;
        if (sources.getClass() == ScalarSynchronousObservable.class) {
            merged = Observable.create(new ChainedOnSubscribe((ScalarSynchronousObservable) sources, UtilityFunctions.identity(), (byte) 3));
        } else {
            merged = sources.lift(OperatorMerge.instance(false));
        }

        // The LifecycleOperator gets a SyncStopAction holding the whole id array.
        return merged.lift(new LifecycleOperator(new SyncStopAction(this, eventIds), (byte) 0));
    }

    /**
     * Ids with no registered subject are skipped, so stopping an event that already finished or
     * was cleared at logout does nothing.
     */
    private synchronized void clearSubjects(int[] eventIds) {
        // Integer.MAX_VALUE ends the sync loop of the event
        for (int eventId : eventIds) {
            LatestValueSubject subject = mNextTransactionSubjects.get(eventId);
            if (subject != null) {
                subject.onNext(Integer.MAX_VALUE);
            }
        }
    }

    /**
     * False only for Integer.MAX_VALUE, the value clearSubjects pushes; a null id throws on
     * unboxing.
     */
    private static Boolean isNotStopSignal(Integer transactionId) {
        return Integer.MAX_VALUE != transactionId.intValue();
    }

    /**
     * Each call reads the event's unsynced scans afresh and attaches them to this one request. The
     * same request object goes to SyncResultCallback with the response stream.
     */
    private Observable requestSync(int eventId, Integer transactionId) {
        SyncRequest request = new SyncRequest();
        request.eventId = eventId;
        request.scans = mScanStore.getUnsyncedScans(eventId);
        request.transactionIdStart = transactionId;
        AppLog.tree.log("Syncing event %d from transaction id %d (%d outgoing scans).",
                eventId, transactionId, request.scans.size());
        return mService.sync(request).doOnNext(new SyncResultCallback(this, eventId, request, (byte) 0));
    }

    /**
     * Stats come from the response and carry the device time; response.stats must not be null.
     */
    private void saveStatsAndDeleteScans(int eventId, SyncRequest request, SyncResponse response) {
        Stats stats = new Stats();
        stats.eventId = eventId;
        stats.timestamp = System.currentTimeMillis();
        stats.scanned = response.stats.getScannedCount();
        stats.expected = response.stats.getExpectedCount();
        stats.total = response.stats.getTotalCount();
        statsStore.saveStats(stats);
        AppLog.tree.log("Deleting %d outgoing scans.", request.scans.size());
        // Deletes the scans this request carried rather than running a fresh query, so scans
        // recorded while the request was in flight stay queued for the next one.
        mScanStore.deleteScans(request.scans);
    }

    /**
     * Always records the server's last id. On the first non-empty response of a sync that started
     * at 0, it fixes the start id to the first transaction's id. Example: start 0, ids 1 to 200
     * received, server last 900 sets the start to 1 and posts SyncProgress(eventId, 1, 200, 900).
     * An empty response posts nothing.
     */
    private void updateProgress(int[] lastTransactionId, int[] currentTransactionId, int eventId, SyncResponse response) {
        lastTransactionId[0] = response.lastTransactionId;
        if (!response.transactions.isEmpty()) {
            if (currentTransactionId[0] == 0) {
                currentTransactionId[0] = response.transactions.get(0).id;
            }
            int id = response.transactions.get(response.transactions.size() - 1).id;
            mProgressSubject.onNext(new SyncProgress(eventId, currentTransactionId[0], id, lastTransactionId[0]));
        }
    }

    /**
     * Completes the subject, ending the loop, when the response is empty or its last id has
     * reached the server's last id. Otherwise it pushes the last id as the next start. Example:
     * last id 200 of 900 requests again from 200; 900 of 900 stops.
     */
    private static void requestNextTransactions(LatestValueSubject subject, SyncResponse response) {
        if (response.transactions.isEmpty()) {
            AppLog.tree.log("No transactions received. Stopping.");
            subject.onCompleted();
            return;
        }
        int id = response.transactions.get(response.transactions.size() - 1).id;
        int lastTransactionId = response.lastTransactionId;
        if (id >= lastTransactionId) {
            AppLog.tree.log("Transaction seen: %d/%d. Stopping.", id, lastTransactionId);
            subject.onCompleted();
            return;
        }
        AppLog.tree.log("Transaction seen: %d/%d. Asking for more.", id, lastTransactionId);
        subject.onNext(id);
    }

    private static Observable emitTransactions(SyncResponse response) {
        List<Transaction> transactions = response.transactions;
        return Observable.create(new SequenceOnSubscribe(transactions));
    }

    /**
     * A ticketId of 0 counts as no ticket.
     */
    private static Boolean hasTicket(Transaction transaction) {
        return transaction.ticketId != 0;
    }

    /**
     * A sticky OR: once any code contains a non-digit, the flag stays true for the rest of this
     * sync. A null code throws inside TextUtils.isDigitsOnly.
     */
    private static void updateAlphaNumeric(boolean[] isAlphaNumeric, Transaction transaction) {
        isAlphaNumeric[0] = isAlphaNumeric[0] || !TextUtils.isDigitsOnly(transaction.code);
    }

    private static Boolean isOperationChanged(Transaction previous, Transaction next) {
        return previous.getOperation() != next.getOperation();
    }

    private void applyTransactionBatch(int eventId, List batch) {
        applyTransactions(eventId, batch);
    }

    /**
     * The batch must be non-empty, since its last element supplies the current id.
     */
    private SyncProgress createBatchProgress(int eventId, int[] currentTransactionId, int[] lastTransactionId, List batch) {
        return new SyncProgress(eventId, currentTransactionId[0],
                ((Transaction) batch.get(batch.size() - 1)).id, lastTransactionId[0]);
    }

    /**
     * Stores the batch's last id as the event's lastTransactionId, so a later sync seeds its
     * subject from the last applied batch, not the last response received.
     */
    private void saveProgress(int eventId, boolean[] isAlphaNumeric, SyncProgress progress) {
        SyncStatus status = new SyncStatus();
        status.eventId = eventId;
        status.lastTransactionId = progress.currentTransactionId;
        status.timestamp = System.currentTimeMillis();
        status.isAlphaNumeric = isAlphaNumeric[0];
        mSyncStatusStore.saveSyncStatus(status);
    }

    /**
     * Drops both entries so the next sync(eventId) builds a new loop. Because sync and
     * clearSubjects are synchronized too, they see both entries or neither.
     */
    private synchronized void finishSync(int eventId) {
        mOngoingRequests.remove(eventId);
        mNextTransactionSubjects.remove(eventId);
    }

    // Entry points for the callback classes used by the sync streams
    public static void accessUpdateAlphaNumeric(boolean[] isAlphaNumeric, Transaction transaction) {
        updateAlphaNumeric(isAlphaNumeric, transaction);
    }

    public static Observable accessEmitTransactions(SyncResponse response) {
        return emitTransactions(response);
    }

    public static Boolean accessIsOperationChanged(Transaction previous, Transaction next) {
        return isOperationChanged(previous, next);
    }

    public static SyncProgress accessCreateBatchProgress(SyncManager manager, int eventId, int[] currentTransactionId,
            int[] lastTransactionId, List batch) {
        return manager.createBatchProgress(eventId, currentTransactionId, lastTransactionId, batch);
    }

    public static void accessSaveProgress(SyncManager manager, int eventId, boolean[] isAlphaNumeric, SyncProgress progress) {
        manager.saveProgress(eventId, isAlphaNumeric, progress);
    }

    public static Boolean accessHasTicket(Transaction transaction) {
        return hasTicket(transaction);
    }

    public static void accessSaveStatsAndDeleteScans(SyncManager manager, int eventId, SyncRequest request, SyncResponse response) {
        manager.saveStatsAndDeleteScans(eventId, request, response);
    }

    public static void accessUpdateProgress(SyncManager manager, int[] lastTransactionId, int[] currentTransactionId,
            int eventId, SyncResponse response) {
        manager.updateProgress(lastTransactionId, currentTransactionId, eventId, response);
    }

    public static Boolean accessIsNotStopSignal(Integer transactionId) {
        return isNotStopSignal(transactionId);
    }

    public static Observable accessRequestSync(SyncManager manager, int eventId, Integer transactionId) {
        return manager.requestSync(eventId, transactionId);
    }

    public static void accessClearSubjects(SyncManager manager, int[] eventIds) {
        manager.clearSubjects(eventIds);
    }

    public static void accessRequestNextTransactions(LatestValueSubject subject, SyncResponse response) {
        requestNextTransactions(subject, response);
    }

    public static void accessFinishSync(SyncManager manager, int eventId) {
        manager.finishSync(eventId);
    }

    public static void accessApplyTransactionBatch(SyncManager manager, int eventId, List batch) {
        manager.applyTransactionBatch(eventId, batch);
    }

    /**
     * A non-static inner class, so each instance holds a reference to its SyncManager, and code
     * outside needs a manager instance to create one.
     */
    public class SyncProgress {
        public final int eventId;
        /**
         * Transaction id the sync started from; stays 0 for a fresh event until the first
         * non-empty response.
         */
        public final int initialTransactionId;
        /**
         * Last id received or applied so far; 0 in the starting value.
         */
        public final int currentTransactionId;
        /**
         * Server's last transaction id; Integer.MAX_VALUE in the starting value, before any
         * response.
         */
        public final int lastTransactionId;

        public SyncProgress(int eventId, int initialTransactionId, int currentTransactionId, int lastTransactionId) {
            this.eventId = eventId;
            this.initialTransactionId = initialTransactionId;
            this.currentTransactionId = currentTransactionId;
            this.lastTransactionId = lastTransactionId;
        }

        @Override
        public String toString() {
            return "SyncProgress{" +
                    "initialTransactionId=" + initialTransactionId +
                    ", currentTransactionId=" + currentTransactionId +
                    ", lastTransactionId=" + lastTransactionId +
                    '}';
        }
    }
}
