/*
 * Dagger factory that makes a BackupRemindScheduler from an Android Context. create keeps the
 * context provider, and each get() call reads it and builds a new scheduler through newInstance.
 */
package com.belnonex.evmelix.backup.backup_reminder;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupRemindScheduler_Factory implements Factory<BackupRemindScheduler> {
  private final Provider<Context> contextProvider;

  public BackupRemindScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackupRemindScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static BackupRemindScheduler_Factory create(Provider<Context> contextProvider) {
    return new BackupRemindScheduler_Factory(contextProvider);
  }

  public static BackupRemindScheduler newInstance(Context context) {
    return new BackupRemindScheduler(context);
  }
}
