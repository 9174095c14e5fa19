/*
 * Assigns the four injected fields of AvailableBackupsFragment from Dagger providers. This runs
 * when the fragment calls applicationComponent.inject(this). The fields are package-private, so
 * they can be set directly from this class in the same package.
 */
package com.belnonex.evmelix.views.backup.available_backups;

import com.syvera.available_backups.AvailableBackupsModel;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, and each provider is resolved during injectMembers.
 */
public final class AvailableBackupsFragment_MembersInjector implements MembersInjector<AvailableBackupsFragment> {
  private final Provider<AvailableBackupsModel> modelProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider;

  private final Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider;

  public AvailableBackupsFragment_MembersInjector(Provider<AvailableBackupsModel> modelProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    this.modelProvider = modelProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.backupExceptionMessageFactoryProvider = backupExceptionMessageFactoryProvider;
    this.tryCatchExceptionHandlerProvider = tryCatchExceptionHandlerProvider;
  }

  public static MembersInjector<AvailableBackupsFragment> create(
      Provider<AvailableBackupsModel> modelProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider,
      Provider<TryCatchExceptionHandler> tryCatchExceptionHandlerProvider) {
    return new AvailableBackupsFragment_MembersInjector(modelProvider, messageBuilderFactoryProvider, backupExceptionMessageFactoryProvider, tryCatchExceptionHandlerProvider);
  }

  /**
   * Resolves each provider once per call and assigns the values in field order. Calling this again
   * would replace every field with freshly obtained values.
   */
  @Override
  public void injectMembers(AvailableBackupsFragment instance) {
    injectModel(instance, modelProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectBackupExceptionMessageFactory(instance, backupExceptionMessageFactoryProvider.get());
    injectTryCatchExceptionHandler(instance, tryCatchExceptionHandlerProvider.get());
  }

  /**
   * These static setters allow a single field to be injected without holding any provider.
   */
  public static void injectModel(AvailableBackupsFragment instance, AvailableBackupsModel model) {
    instance.model = model;
  }

  /**
   * The SnackBarMessage qualifier matches the one on the fragment field, so the snackbar-flavoured
   * MessageBuilderFactory binding is the one supplied.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(AvailableBackupsFragment instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectBackupExceptionMessageFactory(AvailableBackupsFragment instance,
      BackupExceptionMessageFactory backupExceptionMessageFactory) {
    instance.backupExceptionMessageFactory = backupExceptionMessageFactory;
  }

  /**
   * The handler injected here is the one the fragment later passes to its delete confirmation
   * dialog.
   */
  public static void injectTryCatchExceptionHandler(AvailableBackupsFragment instance,
      TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}
