/*
 * Supplies BackupServiceBinderImpl objects for Dagger. Each is built from the context the provider
 * returns at that moment; create makes a new factory each call, and newInstance skips the
 * provider.
 */
package com.belnonex.evmelix.backup;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupServiceBinderImpl_Factory implements Factory<BackupServiceBinderImpl> {
  private final Provider<Context> contextProvider;

  public BackupServiceBinderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackupServiceBinderImpl get() {
    // The context is resolved again on every get, so each binder receives whatever the provider
    // returns at that time.
    return newInstance(contextProvider.get());
  }

  public static BackupServiceBinderImpl_Factory create(Provider<Context> contextProvider) {
    return new BackupServiceBinderImpl_Factory(contextProvider);
  }

  public static BackupServiceBinderImpl newInstance(Context context) {
    return new BackupServiceBinderImpl(context);
  }
}
