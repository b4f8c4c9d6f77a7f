/*
 * Keeps the event list in memory, seeded from the disk cache on construction and refreshed from
 * the API, and answers event and ticket type lookups from it. getEvents lets every caller that
 * arrives during a network load share that one load, through a PublishSubject held in
 * mOngoingRequest. Each caller first gets the in-memory list, if there is one. The logout and
 * token change handlers drop both the list and the pending load, so a load started before them no
 * longer writes to either cache.
 */
package com.melvobex.scanning.event;

import android.content.Context;

import com.melvobex.scanning.api.ApiService;
import com.melvobex.scanning.api.TokenChangedEvent;
import com.melvobex.scanning.api.model.Event;
import com.melvobex.scanning.api.model.TicketType;
import com.melvobex.scanning.cache.DiskCache;
import com.melvobex.scanning.core.BaseManager;
import com.melvobex.scanning.onboarding.event.LogoutEvent;
import com.melvobex.scanning.util.rx.EndObserver;

import java.util.ArrayList;
import java.util.List;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class EventManager extends BaseManager {

    private final DiskCache mDiskCache;

    /**
     * The disk cache and each accepted network result replace this list whole; nothing is merged
     * into it.
     */
    private List<Event> mCache;
    /**
     * Non-null only while a load started here has neither ended nor been dropped; other getEvents
     * callers join it instead of starting a new one.
     */
    private PublishSubject<List<Event>> mOngoingRequest;

    public EventManager(Context context, Bus bus, ApiService service, DiskCache cache) {
        super(context, bus, service);
        mDiskCache = cache;
        // mCache is null until replaceCache runs; getEvent and getTicketType then find nothing.
        mDiskCache.getEvents().subscribe(this::replaceCache);
    }

    private void replaceCache(List<Event> events) {
        mCache = events;
    }

    /**
     * Adds the ticket types of each listed event found in memory, in eventIds order. An id that is
     * not found adds nothing, a repeated id adds its types twice, and an empty array gives an
     * empty list.
     */
    public List<TicketType> getAllTicketTypes(int[] eventIds) {
        ArrayList<TicketType> result = new ArrayList<>();
        for (int eventId : eventIds) {
            Event event = getEvent(eventId);
            if ((event != null) && (event.id == eventId)) {
                result.addAll(event.ticketTypes);
            }
        }
        return result;
    }

    /**
     * Returns the first event with this id, or null, also while mCache is still null or was
     * cleared on logout or token change.
     */
    public Event getEvent(int eventId) {
        if (mCache == null) {
            return null;
        }
        for (int i = 0; i < mCache.size(); i++) {
            Event currentEvent = mCache.get(i);
            if (currentEvent.id == eventId) {
                return currentEvent;
            }
        }
        return null;
    }

    /**
     * Returns only this caller's subscription; unsubscribing it leaves the shared load and its
     * cache writes running.
     */
    public Subscription getEvents(Observer<List<Event>> subscriber) {
        // Delivered on the calling thread before any network result, so a caller may get onNext
        // twice: the cached list, then the fresh one.
        if(mCache != null){
            subscriber.onNext(mCache);
        }

        if (mOngoingRequest != null) {
            // A joiner gets only later emissions; a result the subject sent before the join is not
            // replayed.
            return mOngoingRequest.subscribe(subscriber);
        } else {
            final PublishSubject<List<Event>> request = PublishSubject.create();
            // Set before the service call so the identity checks below can tell this load apart
            // from one started after a logout reset.
            mOngoingRequest = request;
            Subscription subscription = request.subscribe(subscriber);
            // Clears mOngoingRequest when the load ends, so the next call fetches again. Also
            // writes each result to memory and disk. A load dropped on logout or token change
            // does neither.
            request.subscribe(new EndObserver<List<Event>>() {
                @Override
                public void onEnd() {
                    if (mOngoingRequest == request) {
                        mOngoingRequest = null;
                    }
                }

                @Override
                public void onNext(List<Event> events) {
                    if (mOngoingRequest == request) {
                        mCache = events;
                        mDiskCache.setEvents(mCache);
                    }
                }
            });

            // Network work runs on the io scheduler and results arrive on the main thread, so the
            // cache writes and subscriber callbacks run there.
            mService.getEvents().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(request);
            return subscription;
        }
    }

    /**
     * Scans events in list order and returns the first match, so an id that appears under two
     * events resolves to the earlier event's type.
     */
    public TicketType getTicketType(int ticketTypeId) {
        if (mCache == null) {
            return null;
        }
        for (int i = 0; i < mCache.size(); i++) {
            Event currentEvent = mCache.get(i);
            for (int j = 0; j < currentEvent.ticketTypes.size(); j++) {
                TicketType type = currentEvent.ticketTypes.get(j);
                if (type.id == ticketTypeId) {
                    return type;
                }
            }
        }
        return null;
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        // With mOngoingRequest cleared, the identity checks in the pending load's observer fail,
        // so its late result is not cached, though callers already subscribed still receive it.
        mCache = null;
        mOngoingRequest = null;
    }

    @Subscribe
    public void onTokenChanged(TokenChangedEvent event) {
        mCache = null;
        mOngoingRequest = null;
    }

}
