/*
 * Supplies ApproveAutomaticBackupActionHandler instances by holding one provider per constructor
 * argument and resolving all four on each get(). create() wraps the providers. newInstance() calls
 * the package-private constructor with already resolved values, so both paths build the handler
 * the same way.
 */
package com.belnonex.evmelix.backup.action_handler;

import android.content.Context;

import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no handler between calls, so each get() constructs a new one. Whether its dependencies are
 * shared is decided by the providers.
 */
public final class ApproveAutomaticBackupActionHandler_Factory implements Factory<ApproveAutomaticBackupActionHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<AutomaticBackupScheduler> automaticBackupSchedulerProvider;

  public ApproveAutomaticBackupActionHandler_Factory(Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<AutomaticBackupScheduler> automaticBackupSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.automaticBackupSchedulerProvider = automaticBackupSchedulerProvider;
  }

  @Override
  public ApproveAutomaticBackupActionHandler get() {
    // Resolves the providers in constructor order. A provider that throws stops the build before
    // any handler exists.
    return newInstance(contextProvider.get(), messageBuilderFactoryProvider.get(), networkAvailabilityProvider.get(), automaticBackupSchedulerProvider.get());
  }

  public static ApproveAutomaticBackupActionHandler_Factory create(
      Provider<Context> contextProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<AutomaticBackupScheduler> automaticBackupSchedulerProvider) {
    return new ApproveAutomaticBackupActionHandler_Factory(contextProvider, messageBuilderFactoryProvider, networkAvailabilityProvider, automaticBackupSchedulerProvider);
  }

  public static ApproveAutomaticBackupActionHandler newInstance(Context context,
      MessageBuilderFactory messageBuilderFactory, Availability availability,
      AutomaticBackupScheduler automaticBackupScheduler) {
    return new ApproveAutomaticBackupActionHandler(context, messageBuilderFactory, availability, automaticBackupScheduler);
  }
}
