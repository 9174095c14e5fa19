/*
 * Supplies BackupRemindWorkerFactory objects for Dagger from a BackupRemindCallback provider and a
 * BackupDateProvider provider. create wraps both providers, and get() reads each of them once per
 * call and passes them to newInstance, so every call yields a new worker factory.
 */
package com.belnonex.evmelix.backup.backup_reminder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupRemindWorkerFactory_Factory implements Factory<BackupRemindWorkerFactory> {
  private final Provider<BackupRemindCallback> serviceCallbackProvider;

  /**
   * Holds a Provider of BackupDateProvider rather than the date provider itself; get() unwraps it
   * on each call.
   */
  private final Provider<BackupDateProvider> backupDateProvider;

  public BackupRemindWorkerFactory_Factory(Provider<BackupRemindCallback> serviceCallbackProvider,
      Provider<BackupDateProvider> backupDateProvider) {
    this.serviceCallbackProvider = serviceCallbackProvider;
    this.backupDateProvider = backupDateProvider;
  }

  @Override
  public BackupRemindWorkerFactory get() {
    return newInstance(serviceCallbackProvider.get(), backupDateProvider.get());
  }

  public static BackupRemindWorkerFactory_Factory create(
      Provider<BackupRemindCallback> serviceCallbackProvider,
      Provider<BackupDateProvider> backupDateProvider) {
    return new BackupRemindWorkerFactory_Factory(serviceCallbackProvider, backupDateProvider);
  }

  public static BackupRemindWorkerFactory newInstance(BackupRemindCallback serviceCallback,
      BackupDateProvider backupDateProvider) {
    return new BackupRemindWorkerFactory(serviceCallback, backupDateProvider);
  }
}
