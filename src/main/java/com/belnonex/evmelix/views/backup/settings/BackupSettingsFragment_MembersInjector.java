/*
 * Fills the injected fields of BackupSettingsFragment from a set of providers. The providers are
 * supplied once through the constructor or create, and each injectMembers call asks every provider
 * for a value and writes it straight into the matching fragment field. The static per-field inject
 * methods do the actual assignment and can also be called on their own.
 */
package com.belnonex.evmelix.views.backup.settings;

import com.syvera.backup_settings.BackupSettingsModel;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * The fields are written directly rather than through setters, so the fragment's injected fields
 * must stay non-private and in the same package.
 */
public final class BackupSettingsFragment_MembersInjector implements MembersInjector<BackupSettingsFragment> {
  private final Provider<BackupSettingsModel> modelProvider;

  private final Provider<PermissionQuery> permissionQueryProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  /**
   * Supplies the value bound under the "manualBackupQualifier" name, which the fragment uses as
   * its default backup name.
   */
  private final Provider<String> manualBackupNameProvider;

  public BackupSettingsFragment_MembersInjector(Provider<BackupSettingsModel> modelProvider,
      Provider<PermissionQuery> permissionQueryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<String> manualBackupNameProvider) {
    this.modelProvider = modelProvider;
    this.permissionQueryProvider = permissionQueryProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.backupExceptionMessageFactoryProvider = backupExceptionMessageFactoryProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
    this.manualBackupNameProvider = manualBackupNameProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor, with the same order and
   * meaning of providers.
   */
  public static MembersInjector<BackupSettingsFragment> create(
      Provider<BackupSettingsModel> modelProvider,
      Provider<PermissionQuery> permissionQueryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider,
      Provider<String> manualBackupNameProvider) {
    return new BackupSettingsFragment_MembersInjector(modelProvider, permissionQueryProvider, messageBuilderFactoryProvider, backupExceptionMessageFactoryProvider, tryCatchExceptionHandlerProvider, manualBackupNameProvider);
  }

  @Override
  public void injectMembers(BackupSettingsFragment instance) {
    // Each provider's get() is called once per injection, in field order, so a provider that
    // creates new objects gives each fragment its own instance.
    injectModel(instance, modelProvider.get());
    injectPermissionQuery(instance, permissionQueryProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectBackupExceptionMessageFactory(instance, backupExceptionMessageFactoryProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
    injectManualBackupName(instance, manualBackupNameProvider.get());
  }

  public static void injectModel(BackupSettingsFragment instance, BackupSettingsModel model) {
    instance.model = model;
  }

  public static void injectPermissionQuery(BackupSettingsFragment instance,
      PermissionQuery permissionQuery) {
    instance.permissionQuery = permissionQuery;
  }

  /**
   * Carries the same qualifier as the target field, so the factory taken from
   * messageBuilderFactoryProvider is the snackbar-qualified binding.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(BackupSettingsFragment instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectBackupExceptionMessageFactory(BackupSettingsFragment instance,
      BackupExceptionMessageFactory backupExceptionMessageFactory) {
    instance.backupExceptionMessageFactory = backupExceptionMessageFactory;
  }

  public static void injectTryCatchExceptionHandler(BackupSettingsFragment instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }

  /**
   * Carries the same name as the target field, so the value assigned is the one bound under
   * "manualBackupQualifier".
   */
  @Named("manualBackupQualifier")
  public static void injectManualBackupName(BackupSettingsFragment instance,
      String manualBackupName) {
    instance.manualBackupName = manualBackupName;
  }
}
