/*
 * Injects three fields of a BackupDetailsOtherFamilyFragment from Dagger providers. Each
 * injectMembers call asks every provider for a value at that moment and passes it to the matching
 * static setter, in the order model, exception message factory, message builder factory. The
 * static inject methods write straight into the fragment's fields, so those fields must be
 * reachable from this package. The setters can also be called alone, for example from tests,
 * without building an injector.
 */
package com.belnonex.evmelix.views.backup.backup_details;

import com.syvera.backup_details.BackupDetailsModel;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupDetailsOtherFamilyFragment_MembersInjector implements MembersInjector<BackupDetailsOtherFamilyFragment> {
  /**
   * Providers are stored rather than their values, so dependencies are resolved at injection time
   * and not when the injector is built.
   */
  private final Provider<BackupDetailsModel> modelProvider;

  private final Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  public BackupDetailsOtherFamilyFragment_MembersInjector(
      Provider<BackupDetailsModel> modelProvider,
      Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    this.modelProvider = modelProvider;
    this.backupExceptionMessageFactoryProvider = backupExceptionMessageFactoryProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
  }

  /**
   * Static entry point; it does the same as calling the constructor with the three providers.
   */
  public static MembersInjector<BackupDetailsOtherFamilyFragment> create(
      Provider<BackupDetailsModel> modelProvider,
      Provider<BackupExceptionMessageFactory> backupExceptionMessageFactoryProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider) {
    return new BackupDetailsOtherFamilyFragment_MembersInjector(modelProvider, backupExceptionMessageFactoryProvider, messageBuilderFactoryProvider);
  }

  @Override
  public void injectMembers(BackupDetailsOtherFamilyFragment instance) {
    injectModel(instance, modelProvider.get());
    injectBackupExceptionMessageFactory(instance, backupExceptionMessageFactoryProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
  }

  public static void injectModel(BackupDetailsOtherFamilyFragment instance,
      BackupDetailsModel model) {
    instance.model = model;
  }

  public static void injectBackupExceptionMessageFactory(BackupDetailsOtherFamilyFragment instance,
      BackupExceptionMessageFactory backupExceptionMessageFactory) {
    instance.backupExceptionMessageFactory = backupExceptionMessageFactory;
  }

  /**
   * The qualifier records which qualified MessageBuilderFactory binding this setter is given, out
   * of possibly several.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(BackupDetailsOtherFamilyFragment instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }
}
