/*
 * Stores a given bus in a BaseActivity's mBus field, which screens such as SelectAccountActivity
 * then register with.
 */
package com.melvobex.scanning;

import com.squareup.otto.Bus;

/**
 * Injects BaseActivity's own field.
 */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  public static void injectMBus(BaseActivity instance, Bus mBus) {
    instance.mBus = mBus;
  }
}
