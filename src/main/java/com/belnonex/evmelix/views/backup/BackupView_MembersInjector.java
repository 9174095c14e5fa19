/*
 * Dagger members injector for BackupView that fills six fields from providers held since
 * construction. Each injectMembers call pulls one value from each provider in a fixed order. The
 * order is: screen model, settings model, message builder factory, upload message manager, files
 * loading model, and event tracker. Whether a provider returns a shared or a fresh object is
 * decided by its binding, not here. Each field also has a static inject method that assigns it
 * directly. Those methods need no provider.
 */
package com.belnonex.evmelix.views.backup;

import com.belnonex.evmelix.backup.main.screen.MainBackupScreenModel;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.views.backup.container_screen.BackupScreenModel;
import com.belnonex.evmelix.views.backup.tracking.BackupViewEventTracker;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupView_MembersInjector implements MembersInjector<BackupView> {
  private final Provider<BackupScreenModel> backupScreenModelProvider;

  /**
   * Supplies MainBackupScreenModel for the field named backupAndRestoreSettingsModel; the provider
   * and field names follow the field, not the type.
   */
  private final Provider<MainBackupScreenModel> backupAndRestoreSettingsModelProvider;

  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<UploadMessageManager> uploadMessageManagerProvider;

  /**
   * The generic argument is part of the binding key, so the binding must provide FilesLoadingModel
   * parameterised with ProgressDisplayViewService.
   */
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<BackupViewEventTracker> eventTrackerProvider;

  public BackupView_MembersInjector(Provider<BackupScreenModel> backupScreenModelProvider,
      Provider<MainBackupScreenModel> backupAndRestoreSettingsModelProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<BackupViewEventTracker> eventTrackerProvider) {
    this.backupScreenModelProvider = backupScreenModelProvider;
    this.backupAndRestoreSettingsModelProvider = backupAndRestoreSettingsModelProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.uploadMessageManagerProvider = uploadMessageManagerProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Static factory equivalent to the constructor, and it takes its arguments in the same order.
   */
  public static MembersInjector<BackupView> create(
      Provider<BackupScreenModel> backupScreenModelProvider,
      Provider<MainBackupScreenModel> backupAndRestoreSettingsModelProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<BackupViewEventTracker> eventTrackerProvider) {
    return new BackupView_MembersInjector(backupScreenModelProvider, backupAndRestoreSettingsModelProvider, messageBuilderFactoryProvider, uploadMessageManagerProvider, filesLoadingModelProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(BackupView instance) {
    // Assignments run in declaration order. A provider that throws stops the rest, leaving earlier
    // fields set and later ones untouched.
    injectBackupScreenModel(instance, backupScreenModelProvider.get());
    injectBackupAndRestoreSettingsModel(instance, backupAndRestoreSettingsModelProvider.get());
    injectMessageBuilderFactory(instance, messageBuilderFactoryProvider.get());
    injectUploadMessageManager(instance, uploadMessageManagerProvider.get());
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectBackupScreenModel(BackupView instance,
      BackupScreenModel backupScreenModel) {
    instance.backupScreenModel = backupScreenModel;
  }

  public static void injectBackupAndRestoreSettingsModel(BackupView instance,
      MainBackupScreenModel backupAndRestoreSettingsModel) {
    // Plain field write with no null check; a null from a provider is stored as is.
    instance.backupAndRestoreSettingsModel = backupAndRestoreSettingsModel;
  }

  /**
   * The qualifier marks this slot as taking the SnackBarMessage-qualified MessageBuilderFactory
   * binding rather than an unqualified one.
   */
  @SnackBarMessage
  public static void injectMessageBuilderFactory(BackupView instance,
      MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectUploadMessageManager(BackupView instance,
      UploadMessageManager uploadMessageManager) {
    instance.uploadMessageManager = uploadMessageManager;
  }

  public static void injectFilesLoadingModel(BackupView instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  /**
   * Last in injectMembers, so the tracker is assigned only after every other field.
   */
  public static void injectEventTracker(BackupView instance, BackupViewEventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
