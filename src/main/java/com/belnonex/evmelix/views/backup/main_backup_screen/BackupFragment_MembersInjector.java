/*
 * Fills ten injectable fields of an existing BackupFragment by direct assignment rather than
 * through a constructor. The constructor and create only store the ten providers, and nothing is
 * resolved until injectMembers runs. injectMembers reads each provider once and hands the value to
 * the matching static inject method. Each static method writes one field and can be called on its
 * own to set that field without a provider. Because the writes are plain field assignments made
 * from this package, the BackupFragment fields must stay non-private and in the same package.
 */
package com.belnonex.evmelix.views.backup.main_backup_screen;

import com.syvera.backup_settings.BackupSettingsProvider;
import com.syvera.utils.BackupCalculator;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.backup.main.screen.MainBackupScreenModel;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupFragment_MembersInjector implements MembersInjector<BackupFragment> {
  private final Provider<MainBackupScreenModel> modelProvider;

  private final Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider;

  /**
   * The provider is typed AutomaticBackupSettingsProvider, and its value lands in the fragment's
   * manualBackupSettingsProvider field, so both must keep that type.
   */
  private final Provider<AutomaticBackupSettingsProvider> manualBackupSettingsProvider;

  private final Provider<PermissionQuery> permissionQueryProvider;

  private final Provider<BackupCalculator> backupCalculatorProvider;

  private final Provider<BackupSettingsProvider> backupSettingsProvider;

  private final Provider<Availability> networkAvailabilityProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * Only stores the providers, and no dependency is created here, so the injector can be built
   * before any of the fragment's dependencies are needed.
   */
  public BackupFragment_MembersInjector(
      Provider<MainBackupScreenModel> modelProvider,
      Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider,
      Provider<AutomaticBackupSettingsProvider> manualBackupSettingsProvider,
      Provider<PermissionQuery> permissionQueryProvider,
      Provider<BackupCalculator> backupCalculatorProvider,
      Provider<BackupSettingsProvider> backupSettingsProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.modelProvider = modelProvider;
    this.backupExceptionMessageFactoryProvider = backupExceptionMessageFactoryProvider;
    this.manualBackupSettingsProvider = manualBackupSettingsProvider;
    this.permissionQueryProvider = permissionQueryProvider;
    this.backupCalculatorProvider = backupCalculatorProvider;
    this.backupSettingsProvider = backupSettingsProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<BackupFragment> create(
      Provider<MainBackupScreenModel> modelProvider,
      Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider,
      Provider<AutomaticBackupSettingsProvider> manualBackupSettingsProvider,
      Provider<PermissionQuery> permissionQueryProvider,
      Provider<BackupCalculator> backupCalculatorProvider,
      Provider<BackupSettingsProvider> backupSettingsProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new BackupFragment_MembersInjector(
        modelProvider,
        backupExceptionMessageFactoryProvider,
        manualBackupSettingsProvider,
        permissionQueryProvider,
        backupCalculatorProvider,
        backupSettingsProvider,
        networkAvailabilityProvider,
        messageBuilderFactoryProvider,
        tryCatchExceptionHandlerProvider,
        preferenceSettingsManagerProvider);
  }

  @Override
  public void injectMembers(BackupFragment instance) {
    injectModel(instance, modelProvider.get());
    injectBackupExceptionMessageFactory(instance, backupExceptionMessageFactoryProvider.get());
    injectManualBackupSettingsProvider(instance, manualBackupSettingsProvider.get());
    injectPermissionQuery(instance, permissionQueryProvider.get());
    injectBackupCalculator(instance, backupCalculatorProvider.get());
    injectBackupSettingsProvider(instance, backupSettingsProvider.get());
    injectNetworkAvailability(instance, networkAvailabilityProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
  }

  /**
   * Each static inject method is a single assignment with no null check, so passing null sets the
   * field to null.
   */
  public static void injectModel(BackupFragment instance, MainBackupScreenModel model) {
    instance.model = model;
  }

  public static void injectBackupExceptionMessageFactory(BackupFragment instance,
      BackupExceptionMessageFactory backupExceptionMessageFactory) {
    instance.backupExceptionMessageFactory = backupExceptionMessageFactory;
  }

  public static void injectManualBackupSettingsProvider(BackupFragment instance,
      AutomaticBackupSettingsProvider manualBackupSettingsProvider) {
    instance.manualBackupSettingsProvider = manualBackupSettingsProvider;
  }

  public static void injectPermissionQuery(BackupFragment instance,
      PermissionQuery permissionQuery) {
    instance.permissionQuery = permissionQuery;
  }

  public static void injectBackupCalculator(BackupFragment instance,
      BackupCalculator backupCalculator) {
    instance.backupCalculator = backupCalculator;
  }

  public static void injectBackupSettingsProvider(BackupFragment instance,
      BackupSettingsProvider backupSettingsProvider) {
    instance.backupSettingsProvider = backupSettingsProvider;
  }

  @Network
  public static void injectNetworkAvailability(BackupFragment instance,
      Availability networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  @SnackBarMessage
  public static void injectMessageBuilderFactory(BackupFragment instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectTryCatchExceptionHandler(BackupFragment instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }

  public static void injectPreferenceSettingsManager(BackupFragment instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }
}
