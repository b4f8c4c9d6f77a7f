/*
 * Hands out the stream of stored action lists by delegating to the ActionStore it is given; a null
 * store throws at construction.
 */
package com.melvobex.scanning.action;

import com.melvobex.scanning.api.model.Action;

import java.util.List;

import rx.Observable;

public final class ActionManager {
  private final ActionStore actionStore;

  public ActionManager(ActionStore actionStore2) {
    actionStore2.getClass();
    this.actionStore = actionStore2;
  }

  public final Observable<List<Action>> getActions() {
    return this.actionStore.getActions();
  }
}
