/*
 * Dagger factory for AutomaticBackupServiceCallbackImpl, holding providers for the context, the
 * notification-display factory and the exception-message factory. get() resolves each provider
 * once and passes the values to newInstance, which calls the package-private constructor in the
 * same order. Each get() returns a new callback with its own error counter starting at zero.
 * create only stores the providers without resolving them.
 */
package com.belnonex.evmelix.backup.automatic_backup.task_service;

import android.content.Context;

import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Lets a Dagger component obtain callbacks through get() instead of calling the constructor.
 */
public final class AutomaticBackupServiceCallbackImpl_Factory implements Factory<AutomaticBackupServiceCallbackImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider;

  private final Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider;

  /**
   * The providers are stored in constructor order: context, display factory, exception-message
   * factory.
   */
  public AutomaticBackupServiceCallbackImpl_Factory(Provider<Context> contextProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider) {
    this.contextProvider = contextProvider;
    this.displayNotificationActionFactoryProvider = displayNotificationActionFactoryProvider;
    this.backupExceptionMessageFactoryProvider = backupExceptionMessageFactoryProvider;
  }

  /**
   * Because a new instance is made here each time, callers that must keep the error count between
   * backups need to keep using the same callback object.
   */
  @Override
  public AutomaticBackupServiceCallbackImpl get() {
    return newInstance(contextProvider.get(), displayNotificationActionFactoryProvider.get(), backupExceptionMessageFactoryProvider.get());
  }

  public static AutomaticBackupServiceCallbackImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider) {
    return new AutomaticBackupServiceCallbackImpl_Factory(contextProvider, displayNotificationActionFactoryProvider, backupExceptionMessageFactoryProvider);
  }

  /**
   * Builds the callback from ready values and does no provider lookups; its argument order matches
   * the constructor.
   */
  public static AutomaticBackupServiceCallbackImpl newInstance(Context context,
      DisplayNotificationActionFactory displayNotificationActionFactory,
      BackupExceptionMessageFactory backupExceptionMessageFactory) {
    return new AutomaticBackupServiceCallbackImpl(context, displayNotificationActionFactory, backupExceptionMessageFactory);
  }
}
