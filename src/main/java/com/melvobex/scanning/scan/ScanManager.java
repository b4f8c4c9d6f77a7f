/*
 * Runs a scanning session over one or more events: startScanning fixes the event ids and the
 * allowed ticket types, then each scan call asks the barcode processor for a ticket, checks its
 * type and the current direction, moves the ticket between outside and inside when valid, and
 * records both a Scan and an Action. The allowed-type choice is written to the disk cache for each
 * set of event ids and read back on the next start. Separately, resumeScanning keeps a repeating
 * sync subscription alive and posts a notification after each round, and pauseScanning cancels it.
 * startScanning must come first: until event ids are set, scan throws and resumeScanning does
 * nothing.
 */
package com.melvobex.scanning.scan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;

import com.melvobex.scanning.R;
import com.melvobex.scanning.action.ActionStore;
import com.melvobex.scanning.api.model.Action;
import com.melvobex.scanning.api.model.Event;
import com.melvobex.scanning.api.model.Scan;
import com.melvobex.scanning.api.model.Ticket;
import com.melvobex.scanning.api.model.TicketType;
import com.melvobex.scanning.cache.DiskCache;
import com.melvobex.scanning.event.EventManager;
import com.melvobex.scanning.sync.SyncManager;
import com.melvobex.scanning.ticket.TicketStore;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLog;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.PermissionUtil;
import unnamed.ResponseBodyReader;
import rx.Scheduler;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class ScanManager {

    /**
     * Direction codes held in mScanDirection; scan acts only on these two values, and
     * toggleScanDirection maps anything other than IN to IN.
     */
    public class Direction {

        public static final int SCAN_DIRECTION_IN = 0;

        public static final int SCAN_DIRECTION_OUT = 1;
    }

    /**
     * pauseScanning cancels the notification under this id with a null tag.
     */
    public static final int NOTIFICATION_ID = 6384;

    private final ActionStore mActionStore;

    private final BarcodeProcessor barcodeProcessor;

    /**
     * Accent colours for the sync-ok and sync-problem notifications, resolved once from resources
     * in the constructor.
     */
    private final int colorOk;

    private final int colorProblem;

    private final Context context;

    private final DiskCache mDiskCache;

    private final EventManager mEventManager;

    private final TicketStore mTicketStore;

    private final NotificationHelper notificationManager;

    private final ScanStore mScanStore;

    private final SyncManager mSyncManager;

    /**
     * Event ids of the current session, set by startScanning and null until then. Index 0 is the
     * fallback event when a scan has no ticket, so the array must not be empty.
     */
    private int[] mEventIds;

    /**
     * Starts at IN and changes only through setScanDirection and toggleScanDirection; it is not
     * part of the saved ScanConfig.
     */
    private int mScanDirection = Direction.SCAN_DIRECTION_IN;

    /**
     * Ticket types a scan accepts, replaced whole by setAllowedTicketTypes and matched by id in
     * isTicketTypeAllowed.
     */
    private List<TicketType> mAllowedTicketTypes = new ArrayList<>();

    /**
     * Live sync subscription, or null when none runs; resumeScanning subscribes only when this is
     * null, so it also serves as the running flag.
     */
    Subscription mSyncSubscription;

    public ScanManager(TicketStore ticketStore, ScanStore scanStore, SyncManager syncManager, EventManager eventManager, DiskCache diskCache, ActionStore actionStore, Context context2, BarcodeProcessor barcodeProcessor2) {
        this.mTicketStore = ticketStore;
        this.mScanStore = scanStore;
        this.mSyncManager = syncManager;
        this.mEventManager = eventManager;
        this.mDiskCache = diskCache;
        this.mActionStore = actionStore;
        this.context = context2;
        // Notifications are posted through this helper; pauseScanning also reaches its manager
        // directly to cancel.
        this.notificationManager = new NotificationHelper(context2);
        this.colorOk = context2.getResources().getColor(R.color.tm_status_green);
        this.colorProblem = context2.getResources().getColor(R.color.tm_status_red);
        this.barcodeProcessor = barcodeProcessor2;
    }

    /**
     * For each item the ResponseBodyReader emits on the computation scheduler, runs a sync for the
     * given ids and merges that sync's progress items into one stream.
     */
    private Observable<SyncManager.SyncProgress> getSyncObservable(final int[] eventIds) {
        Scheduler source = Schedulers.computation();
        return Observable.create(new ResponseBodyReader(source, (byte) 5)).flatMap(tick -> mSyncManager.sync(eventIds));
    }

    /**
     * Linear search by id over the allowed types; an empty list rejects every id.
     */
    private boolean isTicketTypeAllowed(int ticketTypeId) {
        for (int i = 0; i < this.mAllowedTicketTypes.size(); i++) {
            if (this.mAllowedTicketTypes.get(i).id == ticketTypeId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records a start action whose label lists the names of the session's events that the event
     * manager can find, skipping unknown ids. Date and time are appended only when the session has
     * exactly one event id: one event gives "Name (date)", two give "NameA, NameB".
     */
    private void logStartScanningAction() {
        Action action = new Action();
        action.timestamp = System.currentTimeMillis();
        action.type = Action.TYPE_START_SCANNING;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.mEventIds.length; i++) {
            Event event = this.mEventManager.getEvent(this.mEventIds[i]);
            if (event != null) {
                // A separator goes before every name but the first written.
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(event.name);
                if (this.mEventIds.length == 1) {
                    builder.append(" (");
                    builder.append(DateUtils.formatDateTime(this.context, event.date.getTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH));
                    builder.append(")");
                }
            }
        }
        action.label = builder.toString();
        this.mActionStore.saveAction(action);
    }

    private void logStopScanningAction() {
        Action action = new Action();
        action.timestamp = System.currentTimeMillis();
        action.type = Action.TYPE_STOP_SCANNING;
        this.mActionStore.saveAction(action);
    }

    /**
     * Maps the scan status onto an action type; any status not listed, including
     * SCAN_RESULT_ERROR_UNKNOWN for an unmatched barcode, becomes TYPE_INVALID_BARCODE. The label
     * joins the barcode and the source's string form.
     */
    private void saveAction(ScanResult result, ScanSource source, long timestamp) {
        Action action = new Action();
        action.timestamp = timestamp;
        action.label = result.barcode + " from " + source;
        switch (result.status) {
            case ScanResult.SCAN_RESULT_ERROR_DOUBLE_ENTRY:
                action.type = Action.TYPE_ALREADY_ENTERED;
                break;
            case ScanResult.SCAN_RESULT_ERROR_NO_ENTRY:
                action.type = Action.TYPE_NEVER_ENTERED;
                break;
            case ScanResult.SCAN_RESULT_ERROR_TYPE:
                action.type = Action.TYPE_INVALID_TICKET_TYPE;
                break;
            case ScanResult.SCAN_RESULT_OK_ENTRY:
                action.type = Action.TYPE_VALID_ENTRY;
                break;
            case ScanResult.SCAN_RESULT_OK_EXIT:
                action.type = Action.TYPE_VALID_EXIT;
                break;
            default:
                action.type = Action.TYPE_INVALID_BARCODE;
                break;
        }
        this.mActionStore.saveAction(action);
    }

    /**
     * Persists the allowed types for the current event ids. When the allowed list is the same size
     * as the full list of types for those events, only the any-allowed flag is stored, with an
     * empty id array, so startScanning later reloads all current types; otherwise the ids are
     * stored in list order. Example: 3 of 5 types allowed stores false and those 3 ids.
     */
    private void saveConfig() {
        DiskCache.ScanConfig config = new DiskCache.ScanConfig();
        List<TicketType> allTicketTypes = this.mEventManager.getAllTicketTypes(this.mEventIds);
        if (allTicketTypes.size() == this.mAllowedTicketTypes.size()) {
            config.isAnyTicketAllowed = true;
            config.allowedTicketTypeIds = new int[0];
        } else {
            config.isAnyTicketAllowed = false;
            config.allowedTicketTypeIds = new int[this.mAllowedTicketTypes.size()];
            for (int i = 0; i < this.mAllowedTicketTypes.size(); i++) {
                config.allowedTicketTypeIds[i] = this.mAllowedTicketTypes.get(i).id;
            }
        }
        this.mDiskCache.setScanConfig(this.mEventIds, config);
    }

    /**
     * Builds the stored Scan from a finished result, using the first session event id when the
     * result has no event. The status mapping mirrors saveAction, with unlisted statuses stored as
     * RESULT_ERROR_UNKNOWN.
     */
    private void saveScan(ScanResult scanResult) {
        Scan scan = new Scan();
        scan.timestamp = scanResult.timestamp;
        scan.code = scanResult.barcode;
        scan.eventId = scanResult.event != null ? scanResult.event.id : this.mEventIds[0];
        scan.fullCode = scanResult.fullcode;
        switch (scanResult.status) {
            case ScanResult.SCAN_RESULT_ERROR_DOUBLE_ENTRY:
                scan.result = Scan.RESULT_ERROR_DOUBLE_ENTRY;
                break;
            case ScanResult.SCAN_RESULT_ERROR_NO_ENTRY:
                scan.result = Scan.RESULT_ERROR_NO_ENTRY;
                break;
            case ScanResult.SCAN_RESULT_ERROR_TYPE:
                scan.result = Scan.RESULT_ERROR_TYPE;
                break;
            case ScanResult.SCAN_RESULT_OK_ENTRY:
                scan.result = Scan.RESULT_OK_ENTRY;
                break;
            case ScanResult.SCAN_RESULT_OK_EXIT:
                scan.result = Scan.RESULT_OK_EXIT;
                break;
            default:
                scan.result = Scan.RESULT_ERROR_UNKNOWN;
                break;
        }
        this.mScanStore.saveScan(scan);
    }

    /**
     * Posts the sync-succeeded notification on the "sync" channel only when notification
     * permission is granted; any exception while building or posting is logged rather than thrown
     * back into the sync observer that calls this.
     */
    private void showNotificationOk() {
        if (!(PermissionUtil.checkSelfPermission(this.context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)) {

            try {
                NotificationBuilder builder = new NotificationBuilder(this.context, "sync");
                builder.notification.icon = R.drawable.ic_stat_sync;
                builder.color = this.colorOk;
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                builder.contentText = NotificationBuilder.limitLength(this.context.getString(R.string.scan_notification_sync_ok));
                this.notificationManager.notify(builder.build());
            } catch (Exception e) {
                AppLog.logger.error(e);
            }
        }
    }

    /**
     * Same as showNotificationOk but with the problem icon, red status colour and problem text;
     * called after a sync error.
     */
    private void showNotificationProblem() {
        if (!(PermissionUtil.checkSelfPermission(this.context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)) {

            try {
                NotificationBuilder builder = new NotificationBuilder(this.context, "sync");
                builder.notification.icon = R.drawable.ic_stat_sync_problem;
                builder.color = this.colorProblem;
                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                builder.contentText = NotificationBuilder.limitLength(this.context.getString(R.string.scan_notification_sync_problem));
                this.notificationManager.notify(builder.build());
            } catch (Exception e) {
                AppLog.logger.error(e);
            }
        }
    }

    /**
     * Returns the held list itself, so changes made by a caller affect later scans without going
     * through saveConfig.
     */
    public List<TicketType> getAllowedTicketTypes() {
        return this.mAllowedTicketTypes;
    }

    public int getScanDirection() {
        return this.mScanDirection;
    }

    /**
     * Delegates to the sync manager with the current ids, which are null before startScanning.
     */
    public boolean isAlphaNumeric() {
        return this.mSyncManager.isAlphaNumeric(this.mEventIds);
    }

    /**
     * Stops the repeating sync and clears the handle so a later resumeScanning can start a new
     * one, then removes the notification.
     */
    public void pauseScanning() {
        if (this.mSyncSubscription != null) {
            this.mSyncSubscription.unsubscribe();
            this.mSyncSubscription = null;
        }
        this.notificationManager.manager.cancel(null, NOTIFICATION_ID);
    }

    /**
     * Starts the sync loop if a session exists and none is running. When a round completes or
     * fails, the observer clears the handle and calls this method again, so syncing repeats until
     * pauseScanning unsubscribes; the notification is posted after the new subscription is made.
     */
    public void resumeScanning() {
        if (this.mEventIds != null && this.mSyncSubscription == null) {
            this.mSyncSubscription = getSyncObservable(this.mEventIds).subscribe(new Observer<SyncManager.SyncProgress>() {
                @Override
                public void onCompleted() {
                    // Cleared first, or the call below would see a live handle and not subscribe
                    // again.
                    ScanManager.this.mSyncSubscription = null;
                    ScanManager.this.resumeScanning();
                    ScanManager.this.showNotificationOk();
                }

                @Override
                public void onError(Throwable error) {
                    ScanManager.this.mSyncSubscription = null;
                    ScanManager.this.resumeScanning();
                    ScanManager.this.showNotificationProblem();
                }

                @Override
                public void onNext(SyncManager.SyncProgress progress) {
                    // Sync progress is not reported.
                }
            });
        }
    }

    /**
     * Checks one barcode against the session and records the outcome. The status starts as
     * SCAN_RESULT_ERROR_UNKNOWN and stays so when the processor finds no ticket. A ticket of a
     * disallowed type gets SCAN_RESULT_ERROR_TYPE and is left untouched. Otherwise IN moves an
     * outside ticket inside and saves it (SCAN_RESULT_OK_ENTRY), and gives
     * SCAN_RESULT_ERROR_DOUBLE_ENTRY for any other ticket status; OUT is the mirror, giving
     * SCAN_RESULT_OK_EXIT or SCAN_RESULT_ERROR_NO_ENTRY. Every call stores one Scan and one
     * Action.
     */
    public ScanResult scan(String barcode, ScanSource scanSource) {
        if (this.mEventIds == null) {
            throw new IllegalStateException();
        }
        ScanResult scanResult = this.barcodeProcessor.processScannedCode(this.mEventIds, barcode);
        Ticket ticket = scanResult.ticket;
        // The result's event is the ticket's own event, or the first session event when no ticket
        // was found.
        scanResult.event = this.mEventManager.getEvent(ticket == null ? this.mEventIds[0] : ticket.eventId);
        // One timestamp is shared by the ticket update, the result, the Scan and the Action.
        long timestamp = System.currentTimeMillis();
        scanResult.timestamp = timestamp;
        scanResult.status = ScanResult.SCAN_RESULT_ERROR_UNKNOWN;
        if (ticket != null) {
            if (!isTicketTypeAllowed(ticket.ticketTypeId)) {
                scanResult.status = ScanResult.SCAN_RESULT_ERROR_TYPE;
            } else {
                switch (this.mScanDirection) {
                    case Direction.SCAN_DIRECTION_IN:
                        if (ticket.status == Ticket.STATUS_OUTSIDE) {
                            ticket.timestamp = timestamp;
                            ticket.status = Ticket.STATUS_INSIDE;
                            this.mTicketStore.saveTicket(ticket);
                            scanResult.status = ScanResult.SCAN_RESULT_OK_ENTRY;
                            break;
                        } else {
                            scanResult.status = ScanResult.SCAN_RESULT_ERROR_DOUBLE_ENTRY;
                            break;
                        }
                    case Direction.SCAN_DIRECTION_OUT:
                        if (ticket.status == Ticket.STATUS_INSIDE) {
                            ticket.timestamp = timestamp;
                            ticket.status = Ticket.STATUS_OUTSIDE;
                            this.mTicketStore.saveTicket(ticket);
                            scanResult.status = ScanResult.SCAN_RESULT_OK_EXIT;
                            break;
                        } else {
                            scanResult.status = ScanResult.SCAN_RESULT_ERROR_NO_ENTRY;
                            break;
                        }
                }
            }
        }
        saveScan(scanResult);
        saveAction(scanResult, scanSource, timestamp);
        return scanResult;
    }

    /**
     * Replaces the allowed list and persists it at once for the current event ids, so mEventIds
     * must be set before calling.
     */
    public void setAllowedTicketTypes(List<TicketType> allowedTicketTypes) {
        this.mAllowedTicketTypes = allowedTicketTypes;
        saveConfig();
    }

    public void setScanDirection(int scanDirection) {
        this.mScanDirection = scanDirection;
    }

    /**
     * Begins a session. A cached config that allows a subset is rebuilt by looking up each stored
     * id; no config, or one allowing any type, takes every type the events currently have. The
     * choice is written back through setAllowedTicketTypes before the start action is logged.
     */
    public void startScanning(int[] eventIds) {
        this.mEventIds = eventIds;
        DiskCache.ScanConfig config = this.mDiskCache.getScanConfig(eventIds);
        if (config == null || config.isAnyTicketAllowed) {
            setAllowedTicketTypes(this.mEventManager.getAllTicketTypes(eventIds));
        } else {
            List<TicketType> types = new ArrayList<>(config.allowedTicketTypeIds.length);
            for (int id : config.allowedTicketTypeIds) {
                types.add(this.mEventManager.getTicketType(id));
            }
            setAllowedTicketTypes(types);
        }
        logStartScanningAction();
    }

    /**
     * Only records the stop action; the event ids, allowed types and any sync subscription are
     * left as they are.
     */
    public void stopScanning() {
        logStopScanningAction();
    }

    /**
     * Any value other than IN, not only OUT, becomes IN.
     */
    public void toggleScanDirection() {
        if (this.mScanDirection == Direction.SCAN_DIRECTION_IN) {
            this.mScanDirection = Direction.SCAN_DIRECTION_OUT;
        } else {
            this.mScanDirection = Direction.SCAN_DIRECTION_IN;
        }
    }
}
