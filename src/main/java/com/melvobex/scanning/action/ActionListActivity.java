/*
 * Screen that lists the stored scan actions. onCreate injects the dependencies, inflates the
 * layout and connects a fresh ActionAdapter to the RecyclerView. onStart subscribes to
 * ActionManager's action stream on the main thread and passes each emitted list to the adapter,
 * and onStop drops that subscription. Errors from the stream are logged and shown against the list
 * view through ErrorHandler.
 */
package com.melvobex.scanning.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvobex.scanning.R;
import com.melvobex.scanning.api.model.Action;
import com.melvobex.scanning.app.ScanningApp;
import com.melvobex.scanning.onboarding.AuthenticatedActivity;
import com.melvobex.scanning.tracking.TrackingManager;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import rx.Observable;
import rx.Subscriber;

import unnamed.AppLog;
import unnamed.CompositeSubscription;
import kotlin.jvm.internal.Intrinsics;
import com.melvobex.error.ErrorHandler;
import unnamed.RecyclerViewFinder;
import unnamed.Schedulers;
import unnamed.SynchronizedLazy;

public final class ActionListActivity extends AuthenticatedActivity {
  public static final Companion Companion = new Companion(null);
  public ActionManager actionManager;
  public ActionAdapter adapter;
  public ErrorHandler errorHandler;
  /**
   * Looked up on first use and then cached. The first call must come after setContentView, because
   * the lookup searches the inflated layout for R.id.actions.
   */
  private final Lazy recyclerViewLazy = new SynchronizedLazy(new RecyclerViewFinder(this, (byte) 0));
  private final CompositeSubscription subscriptions = new CompositeSubscription();
  public TrackingManager trackingManager;

  public static final class Companion {
    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }

    /**
     * Opens this screen with an explicit Intent; a null context throws before the Intent is built.
     */
    public final void start(Context context) {
      context.getClass();
      context.startActivity(new Intent(context, ActionListActivity.class));
    }

    private Companion() {
    }
  }

  // Entry point for the lazy delegate that looks up the list view.
  public static RecyclerView findRecyclerView(ActionListActivity activity) {
    return lookUpRecyclerView(activity);
  }

  /**
   * Throws NullPointerException if the lookup found no view, rather than returning null.
   */
  private final RecyclerView getRecyclerView() {
    Object value = this.recyclerViewLazy.getValue();
    value.getClass();
    return (RecyclerView) value;
  }

  private static final RecyclerView lookUpRecyclerView(ActionListActivity activity) {
    return (RecyclerView) activity.findViewById(R.id.actions);
  }

  /**
   * Like the other three getters, this throws UninitializedPropertyAccessException when injection
   * has not set the field. The throw null after that call is never reached.
   */
  public final ActionManager getActionManager() {
    ActionManager actionManager2 = this.actionManager;
    if (actionManager2 != null) {
      return actionManager2;
    }
    Intrinsics.throwUninitializedPropertyAccessException("actionManager");
    throw null;
  }

  public final ActionAdapter getAdapter() {
    ActionAdapter actionAdapter = this.adapter;
    if (actionAdapter != null) {
      return actionAdapter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("adapter");
    throw null;
  }

  public final ErrorHandler getErrorHandler() {
    ErrorHandler errorHandler2 = this.errorHandler;
    if (errorHandler2 != null) {
      return errorHandler2;
    }
    Intrinsics.throwUninitializedPropertyAccessException("errorHandler");
    throw null;
  }

  public final TrackingManager getTrackingManager() {
    TrackingManager trackingManager2 = this.trackingManager;
    if (trackingManager2 != null) {
      return trackingManager2;
    }
    Intrinsics.throwUninitializedPropertyAccessException("trackingManager");
    throw null;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    AppLog.INSTANCE.e("onCreate()");
    // Injection must run before any getter is used, since every getter below throws on an unset
    // field.
    ScanningApp.get(this).component().inject(this);
    setContentView(R.layout.actions);
    setAdapter(new ActionAdapter());
    // The adapter stays empty until the subscription made in onStart emits its first list.
    getRecyclerView().setAdapter(getAdapter());
    // Declares that changes to the adapter's content do not resize the RecyclerView itself.
    getRecyclerView().setHasFixedSize(true);
    getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    getTrackingManager().trackScreen("Action");
  }

  @Override
  public void onStart() {
    super.onStart();
    CompositeSubscription compositeSubscription = this.subscriptions;
    // observeOn moves emissions to the main thread, since setActions touches views and calls
    // notifyDataSetChanged.
    Observable actions = getActionManager().getActions().observeOn(Schedulers.mainThread());
    compositeSubscription.add(actions.subscribe(new Subscriber() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable error) {
        error.getClass();
        ActionListActivity.this.getErrorHandler().logError(error);
        // The error is logged first and then shown anchored to the list view. After onError the
        // stream delivers nothing more, so no further lists arrive until the next onStart.
        ActionListActivity.this.getErrorHandler().showError(error, ActionListActivity.this.getRecyclerView());
      }

      @Override
      public void onNext(Object obj) {
        // Raw-typed entry point that casts each emission to a list of actions.
        onNext((List<Action>) (List) obj);
      }

      public void onNext(List<Action> list) {
        list.getClass();
        ActionListActivity.this.getAdapter().setActions(list);
      }
    }));
  }

  @Override
  public void onStop() {
    // Cleared before super.onStop so the adapter gets no updates while the screen is stopped.
    // onStart adds a new subscription each time the screen starts.
    this.subscriptions.clear();
    super.onStop();
  }

  public final void setActionManager(ActionManager actionManager2) {
    // Each setter rejects null through getClass, which throws NullPointerException.
    actionManager2.getClass();
    this.actionManager = actionManager2;
  }

  public final void setAdapter(ActionAdapter actionAdapter) {
    actionAdapter.getClass();
    this.adapter = actionAdapter;
  }

  public final void setErrorHandler(ErrorHandler errorHandler2) {
    errorHandler2.getClass();
    this.errorHandler = errorHandler2;
  }

  public final void setTrackingManager(TrackingManager trackingManager2) {
    trackingManager2.getClass();
    this.trackingManager = trackingManager2;
  }
}
