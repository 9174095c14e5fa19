/*
 * Dagger factory that creates a new BackupExceptionMessageFactoryImpl from the Context its
 * provider supplies, once per get() call.
 */
package com.belnonex.evmelix.backup.exceptions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupExceptionMessageFactoryImpl_Factory implements Factory<BackupExceptionMessageFactoryImpl> {
  private final Provider<Context> contextProvider;

  public BackupExceptionMessageFactoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackupExceptionMessageFactoryImpl get() {
    // Resolves the Context provider on every call, so each call yields a separate instance.
    return newInstance(contextProvider.get());
  }

  public static BackupExceptionMessageFactoryImpl_Factory create(
      Provider<Context> contextProvider) {
    return new BackupExceptionMessageFactoryImpl_Factory(contextProvider);
  }

  /**
   * Direct construction path shared with get(); it works because the constructor is
   * package-private and this class is in the same package.
   */
  public static BackupExceptionMessageFactoryImpl newInstance(Context context) {
    return new BackupExceptionMessageFactoryImpl(context);
  }
}
