/*
 * Sets the five dependencies of BackupDetailsFragment by writing directly into its package-visible
 * fields, taking each value from its own Provider. injectMembers calls get() on every provider
 * once per call, so whether the fragment receives a shared or a new object depends on how each
 * provider is bound. The static inject methods let each field be set on its own. The fields must
 * stay non-private and in this package for these writes to compile.
 */
package com.belnonex.evmelix.views.backup.backup_details;

import com.syvera.backup_details.BackupDetailsModel;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupDetailsFragment_MembersInjector implements MembersInjector<BackupDetailsFragment> {
  private final Provider<BackupDetailsModel> modelProvider;

  private final Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<PermissionQuery> permissionQueryProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  public BackupDetailsFragment_MembersInjector(Provider<BackupDetailsModel> modelProvider,
      Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<PermissionQuery> permissionQueryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.modelProvider = modelProvider;
    this.backupExceptionMessageFactoryProvider = backupExceptionMessageFactoryProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.permissionQueryProvider = permissionQueryProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<BackupDetailsFragment> create(
      Provider<BackupDetailsModel> modelProvider, Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider, Provider<MessageBuilderFactory> messageBuilderFactoryProvider, Provider<PermissionQuery> permissionQueryProvider, Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new BackupDetailsFragment_MembersInjector(modelProvider, backupExceptionMessageFactoryProvider, messageBuilderFactoryProvider, permissionQueryProvider, tryCatchExceptionHandlerProvider);
  }

  @Override
  public void injectMembers(BackupDetailsFragment instance) {
    // The five assignments do not depend on each other, and all are done before the call returns,
    // so the fragment can use any of them afterwards.
    injectModel(instance, modelProvider.get());
    injectBackupExceptionMessageFactory(instance, backupExceptionMessageFactoryProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectPermissionQuery(instance, permissionQueryProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  public static void injectModel(BackupDetailsFragment instance, BackupDetailsModel model) {
    instance.model = model;
  }

  public static void injectBackupExceptionMessageFactory(BackupDetailsFragment instance,
      BackupExceptionMessageFactory backupExceptionMessageFactory) {
    instance.backupExceptionMessageFactory = backupExceptionMessageFactory;
  }

  /**
   * Carries the same qualifier as the field it sets, marking which MessageBuilderFactory binding
   * the value must come from.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(BackupDetailsFragment instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectPermissionQuery(BackupDetailsFragment instance,
      PermissionQuery permissionQuery) {
    instance.permissionQuery = permissionQuery;
  }

  public static void injectTryCatchExceptionHandler(BackupDetailsFragment instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}
