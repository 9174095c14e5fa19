/*
 * Supplies BackupRemindCallbackImpl objects for Dagger, built from an Android Context and a
 * DisplayNotificationActionFactory. create stores the two providers, and get() reads both and
 * hands them to newInstance, which runs the constructor.
 */
package com.belnonex.evmelix.backup.backup_reminder;

import android.content.Context;

import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupRemindCallbackImpl_Factory
    implements Factory<BackupRemindCallbackImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DisplayNotificationActionFactory>
  displayNotificationActionFactoryProvider;

  public BackupRemindCallbackImpl_Factory(Provider<Context> contextProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider) {
    this.contextProvider = contextProvider;
    this.displayNotificationActionFactoryProvider = displayNotificationActionFactoryProvider;
  }

  @Override
  public BackupRemindCallbackImpl get() {
    // Reads the context provider first and the notification factory second, matching the
    // constructor's argument order. Each call builds a new callback.
    return newInstance(contextProvider.get(), displayNotificationActionFactoryProvider.get());
  }

  public static BackupRemindCallbackImpl_Factory create(Provider<Context> contextProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider) {
    return new BackupRemindCallbackImpl_Factory(contextProvider,
        displayNotificationActionFactoryProvider);
  }

  /**
   * Direct construction path for callers that already have both values.
   */
  public static BackupRemindCallbackImpl newInstance(Context context,
      DisplayNotificationActionFactory displayNotificationActionFactory) {
    return new BackupRemindCallbackImpl(context, displayNotificationActionFactory);
  }
}
