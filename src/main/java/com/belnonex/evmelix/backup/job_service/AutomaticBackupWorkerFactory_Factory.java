/*
 * Builds AutomaticBackupWorkerFactory objects for the Dagger graph from seven held providers
 * covering backup parameters, the service callback, automatic-backup settings, the creation
 * validator, the SDK model initializer, the SDK model and notification actions. The static
 * create() method wraps a set of providers in this factory, and get() later resolves them. The
 * static newInstance() method takes already-resolved values and calls the constructor directly.
 * Both paths pass arguments in one fixed order, which must stay aligned with the
 * AutomaticBackupWorkerFactory constructor.
 */
package com.belnonex.evmelix.backup.job_service;

import com.syvera.automatic_backup.tasks_service.AutomaticBackupParamsRepository;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupServiceCallback;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.validators.backup_validator.BackupCreationValidator;
import com.belnonex.evmelix.backup.BackupSdkModelInitializer;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers and resolves nothing at construction. Dependencies are therefore read
 * lazily, on each get(), rather than when the factory itself is built.
 */
public final class AutomaticBackupWorkerFactory_Factory implements Factory<AutomaticBackupWorkerFactory> {
  private final Provider<AutomaticBackupParamsRepository> paramsRepositoryProvider;

  private final Provider<AutomaticBackupServiceCallback> automaticBackupServiceCallbackProvider;

  /**
   * Its type is a Provider of AutomaticBackupSettingsProvider, so get() yields that
   * settings-provider object, which newInstance receives as automaticBackupSettings.
   */
  private final Provider<AutomaticBackupSettingsProvider> automaticBackupSettingsProvider;

  private final Provider<BackupCreationValidator> backupCreationValidatorProvider;

  private final Provider<BackupSdkModelInitializer> backupSdkModelInitializerProvider;

  private final Provider<BackupSdkModel> backupSdkModelProvider;

  private final Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider;

  public AutomaticBackupWorkerFactory_Factory(
      Provider<AutomaticBackupParamsRepository> paramsRepositoryProvider,
      Provider<AutomaticBackupServiceCallback> automaticBackupServiceCallbackProvider,
      Provider<AutomaticBackupSettingsProvider> automaticBackupSettingsProvider,
      Provider<BackupCreationValidator> backupCreationValidatorProvider,
      Provider<BackupSdkModelInitializer> backupSdkModelInitializerProvider,
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider) {
    this.paramsRepositoryProvider = paramsRepositoryProvider;
    this.automaticBackupServiceCallbackProvider = automaticBackupServiceCallbackProvider;
    this.automaticBackupSettingsProvider = automaticBackupSettingsProvider;
    this.backupCreationValidatorProvider = backupCreationValidatorProvider;
    this.backupSdkModelInitializerProvider = backupSdkModelInitializerProvider;
    this.backupSdkModelProvider = backupSdkModelProvider;
    this.displayNotificationActionFactoryProvider = displayNotificationActionFactoryProvider;
  }

  @Override
  public AutomaticBackupWorkerFactory get() {
    // Each call resolves all seven providers in declaration order and returns a new instance.
    // Whether the underlying objects are shared depends on each provider's own scoping. If any
    // provider throws, construction stops and no partial object is returned.
    return newInstance(
        paramsRepositoryProvider.get(), automaticBackupServiceCallbackProvider.get(), automaticBackupSettingsProvider.get(), backupCreationValidatorProvider.get(), backupSdkModelInitializerProvider.get(), backupSdkModelProvider.get(), displayNotificationActionFactoryProvider.get());
  }

  /**
   * Only stores the given references; a null provider would surface later, when get() calls it.
   */
  public static AutomaticBackupWorkerFactory_Factory create(
      Provider<AutomaticBackupParamsRepository> paramsRepositoryProvider,
      Provider<AutomaticBackupServiceCallback> automaticBackupServiceCallbackProvider,
      Provider<AutomaticBackupSettingsProvider> automaticBackupSettingsProvider,
      Provider<BackupCreationValidator> backupCreationValidatorProvider,
      Provider<BackupSdkModelInitializer> backupSdkModelInitializerProvider,
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider) {
    return new AutomaticBackupWorkerFactory_Factory(paramsRepositoryProvider, automaticBackupServiceCallbackProvider, automaticBackupSettingsProvider, backupCreationValidatorProvider, backupSdkModelInitializerProvider, backupSdkModelProvider, displayNotificationActionFactoryProvider);
  }

  public static AutomaticBackupWorkerFactory newInstance(
      AutomaticBackupParamsRepository paramsRepository,
      AutomaticBackupServiceCallback automaticBackupServiceCallback,
      AutomaticBackupSettingsProvider automaticBackupSettings,
      BackupCreationValidator backupCreationValidator,
      BackupSdkModelInitializer backupSdkModelInitializer, BackupSdkModel backupSdkModel,
      DisplayNotificationActionFactory displayNotificationActionFactory) {
    // The argument order mirrors the constructor's parameter list exactly. Reordering either side
    // without the other would swap values, and it would only be caught by the compiler where the
    // types differ.
    return new AutomaticBackupWorkerFactory(paramsRepository, automaticBackupServiceCallback, automaticBackupSettings, backupCreationValidator, backupSdkModelInitializer, backupSdkModel, displayNotificationActionFactory);
  }
}
