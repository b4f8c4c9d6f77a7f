/*
 * Persists scan actions: saves one, streams the stored list, or deletes them all.
 */
package com.melvobex.scanning.action;

import com.melvobex.scanning.api.model.Action;

import java.util.List;

import rx.Observable;

public interface ActionStore {
  void clear();

  Observable<List<Action>> getActions();

  void saveAction(Action action);
}
