/*
 * Fills the four injected fields of an UploadView from providers held by this injector. create
 * bundles the providers, and injectMembers fetches one value from each provider and hands it to
 * the matching static setter. Each setter writes a single package-visible field, which is why
 * those fields in UploadView are not private. The setters can also be called alone to set one
 * field.
 */
package com.belnonex.evmelix.views.upload;

import com.belnonex.evmelix.bll.uploadhistory.IUploadHistoryRepository;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadView_MembersInjector implements MembersInjector<UploadView> {
  private final Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider;

  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<UploadEntityViewEventTracker> eventTrackerProvider;

  private final Provider<UploadMessageManager> uploadMessageManagerProvider;

  public UploadView_MembersInjector(
      Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<UploadEntityViewEventTracker> eventTrackerProvider,
      Provider<UploadMessageManager> uploadMessageManagerProvider) {
    this.uploadHistoryRepositoryProvider = uploadHistoryRepositoryProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.uploadMessageManagerProvider = uploadMessageManagerProvider;
  }

  public static MembersInjector<UploadView> create(
      Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<UploadEntityViewEventTracker> eventTrackerProvider,
      Provider<UploadMessageManager> uploadMessageManagerProvider) {
    return new UploadView_MembersInjector(uploadHistoryRepositoryProvider, filesLoadingModelProvider, eventTrackerProvider, uploadMessageManagerProvider);
  }

  /**
   * Fields are set in a fixed order, history repository first and message manager last. Each
   * provider is asked once per call, so a view gets whatever instances the providers hand out at
   * that moment.
   */
  @Override
  public void injectMembers(UploadView instance) {
    injectUploadHistoryRepository(instance, uploadHistoryRepositoryProvider.get());
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectUploadMessageManager(instance, uploadMessageManagerProvider.get());
  }

  /**
   * Each setter writes the value straight into the field with no null check and overwrites any
   * earlier value.
   */
  public static void injectUploadHistoryRepository(UploadView instance,
      IUploadHistoryRepository uploadHistoryRepository) {
    instance.uploadHistoryRepository = uploadHistoryRepository;
  }

  public static void injectFilesLoadingModel(UploadView instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  public static void injectEventTracker(UploadView instance,
      UploadEntityViewEventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectUploadMessageManager(UploadView instance,
      UploadMessageManager uploadMessageManager) {
    instance.uploadMessageManager = uploadMessageManager;
  }
}
