/*
 * Shows events in a swipe-to-refresh list with a text filter, plus a selection bar that slides in
 * when the first event is picked and out when the last one is cleared. Attaching to the window
 * registers on the bus, creates a fresh subscription group and loads events; detaching unregisters
 * and unsubscribes that group. EventManager may deliver a cached list and then a fresh one, and
 * each is handed to the adapter. The start button passes the selected event ids to the listener
 * set by the host.
 */
package com.melvobex.scanning.event;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvobex.scanning.R;
import com.melvobex.scanning.api.model.Event;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.onboarding.event.AccountSelectedEvent;

import java.util.List;
import java.util.Locale;

import com.melvobex.error.ErrorHandler;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import rx.Observer;
import unnamed.CompositeSubscription;

public class EventsView extends FrameLayout {

    /**
     * These are filled by the component's inject call at the top of the constructor. They are
     * package-private so the members injector can assign them.
     */
    ErrorHandler mErrorHandler;
    EventManager mEventManager;
    Bus mBus;
    RecyclerView mEvents;
    View mEmpty;
    SwipeRefreshLayout mSwipeRefresh;
    TextView mSelectionSummary;
    View mStartScanning;
    /**
     * The initial group is used only if loadEvents runs before the first attach; each attach
     * replaces it.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    private EventsAdapter mAdapter;
    private StartScanningListener mStartScanningListener;
    /**
     * Holds the current hide animation so a later selection change can cancel it; the show
     * animation uses its own local set and is not kept here.
     */
    private AnimatorSet mAnimatorSet = new AnimatorSet();
    /**
     * The selected count from the previous change, used to detect the transitions from none to
     * some and from some to none.
     */
    private int mSelectedEventsCount = 0;

    public EventsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs first, so mBus, mEventManager and mErrorHandler are set before attach
        // uses them.
        ScanningApp.get(context).component().inject(this);

        inflate(getContext(), R.layout.view_events, this);

        mEvents = findViewById(R.id.events);
        mEmpty = findViewById(R.id.events_empty);
        mSwipeRefresh = findViewById(R.id.refresh_events);
        mSelectionSummary = findViewById(R.id.selection_summary);
        mStartScanning = findViewById(R.id.start_scanning);

        mStartScanning.setOnClickListener(this::handleStartScanningClick);

        // A pull-to-refresh calls loadEvents, which joins any load already running in EventManager
        // rather than starting a second one.
        mSwipeRefresh.setOnRefreshListener(this::loadEvents);
        mSwipeRefresh.setColorSchemeResources(R.color.accent);

        mAdapter = new EventsAdapter(getContext());
        mEvents.setAdapter(mAdapter);
        mEvents.setHasFixedSize(true);
        mEvents.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter.setSelectionChangedListener(this::handleSelectionChanged);
    }

    /**
     * Writes the animator's current Integer as the view's layout height on each frame.
     */
    private static void updateSlideHeight(View view, ValueAnimator animation) {
        Integer value = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value.intValue();
        view.setLayoutParams(layoutParams);
    }

    private void handleStartScanningClick(View view) {
        onStartScanningClicked();
    }

    private void handleSelectionChanged(int[] selectedEventIds) {
        if (selectedEventIds.length > 0) {
            // The text changes only while something is selected, so when the last event is cleared
            // the old text stays visible as the bar slides out.
            final String summary = getResources().getQuantityString(R.plurals.selected_events, selectedEventIds.length, selectedEventIds.length);
            mSelectionSummary.setText(summary);
        }
        // Animations run only when the count crosses zero. For example, 0 to 1 shows the bar, 1 to
        // 2 only updates the text, and 2 to 0 hides the bar.
        if (selectedEventIds.length > 0 && mSelectedEventsCount == 0) {
            mAnimatorSet.cancel();
            showSelectionSummary();
        } else if (selectedEventIds.length == 0 && mSelectedEventsCount > 0) {
            mAnimatorSet.cancel();
            hideSelectionSummary();
        }
        mSelectedEventsCount = selectedEventIds.length;
    }

    private void setRefreshing(boolean refreshing) {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(refreshing);
        }
    }

    private void hideSelectionSummary() {
        // Disabled at once, so the button ignores taps while it fades.
        mStartScanning.setEnabled(false);
        final int initialHeight = mSelectionSummary.getHeight();
        final ValueAnimator slideAnimator = slideAnimator(mSelectionSummary, initialHeight, 0);
        final ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mStartScanning, "alpha", 0);

        mAnimatorSet = new AnimatorSet();
        // Fades the button, then collapses the bar. The end listener also fires when the set is
        // cancelled, which happens before showSelectionSummary makes both views visible again, and
        // it leaves the button at alpha 0, ready to fade in.
        mAnimatorSet.playSequentially(fadeOut, slideAnimator);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                mSelectionSummary.setVisibility(GONE);
                mStartScanning.setVisibility(GONE);
                mStartScanning.setAlpha(0f);
            }
        });
        mAnimatorSet.start();
    }

    private void showProgress(final boolean visible) {
        // Posted to the view's message queue, so the change runs later on the main thread even
        // when it is requested during attach.
        mSwipeRefresh.post(() -> setRefreshing(visible));
    }

    private void showSelectionSummary() {
        mStartScanning.setEnabled(true);

        mSelectionSummary.setVisibility(VISIBLE);

        // Measured with unspecified specs to find its natural height, because a previous hide may
        // have left its layout height at 0.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mSelectionSummary.measure(widthSpec, heightSpec);

        // Grows the height from 0 to the measured height, then fades the button in.
        final ValueAnimator slideAnimator = slideAnimator(mSelectionSummary, 0, mSelectionSummary.getMeasuredHeight());

        mStartScanning.setAlpha(0f);
        mStartScanning.setVisibility(VISIBLE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mStartScanning, "alpha", 1);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(slideAnimator, fadeIn);
        animatorSet.start();
    }

    private ValueAnimator slideAnimator(final View densityView, int start, int end) {
        final ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener((ValueAnimator valueAnimator) -> updateSlideHeight(densityView, valueAnimator));
        return animator;
    }

    /**
     * An empty or null query shows every event that has a name or location. Any other query is
     * trimmed and lowercased to match the adapter's lowercased event text, so " Hall " filters by
     * "hall".
     */
    public void filter(String query) {
        if (TextUtils.isEmpty(query)) {
            mAdapter.getFilter().filter("");
        } else {
            mAdapter.getFilter().filter(query.trim().toLowerCase(Locale.getDefault()));
        }
    }

    /**
     * The subscription joins the group, so detaching stops delivery to this view. The spinner
     * stops on completion or error, not on onNext, because a cached list may arrive before the
     * network result.
     */
    public void loadEvents() {
        showProgress(true);

        mSubscriptions.add(mEventManager.getEvents(new Observer<List<Event>>() {
            @Override
            public void onCompleted() {
                showProgress(false);
            }

            @Override
            public void onError(Throwable throwable) {
                showProgress(false);
                mErrorHandler.logError(throwable);
                mErrorHandler.showError(throwable, EventsView.this);
            }

            @Override
            public void onNext(List<Event> events) {
                mAdapter.setEvents(events);
                // Follows the full list, not the filtered one, so a filter that matches nothing
                // still leaves the empty view hidden.
                mEmpty.setVisibility(events.isEmpty() ? VISIBLE : GONE);
            }
        }));
    }

    @Subscribe
    public void onAccountSelectedEvent(AccountSelectedEvent event) {
        // Switching account clears the selection, and the listener callback then hides the bar if
        // anything was selected.
        mAdapter.clearSelection();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mBus.register(this);

        // A new group is needed because detach unsubscribed the previous one.
        this.mSubscriptions = new CompositeSubscription();
        loadEvents();
    }

    @Override
    protected void onDetachedFromWindow() {
        mBus.unregister(this);
        super.onDetachedFromWindow();
        // Unregisters from the bus first, then unsubscribes, so no more bus events or event lists
        // are delivered to this view.
        this.mSubscriptions.unsubscribe();
    }

    public void onStartScanningClicked() {
        if (mStartScanningListener != null) {
            // The ids come from the adapter in ascending order.
            mStartScanningListener.onStartScanningClicked(mAdapter.getSelectedEventIds());
        }
    }

    public void setStartScanningListener(StartScanningListener listener) {
        mStartScanningListener = listener;
    }

    public interface StartScanningListener {
        void onStartScanningClicked(int[] selectedEventIds);
    }

}
