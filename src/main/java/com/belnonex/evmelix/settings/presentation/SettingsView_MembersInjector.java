/*
 * Dagger members injector that fills the upload message manager and files loading model fields of
 * a SettingsPreferenceView. injectMembers takes one value from each provider and assigns it
 * through the static setters. Those setters write package-visible fields directly, so this class
 * must stay in the same package as the view.
 */
package com.belnonex.evmelix.settings.presentation;

import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsView_MembersInjector implements MembersInjector<SettingsPreferenceView> {
  private final Provider<UploadMessageManager> uploadMessageManagerProvider;

  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  public SettingsView_MembersInjector(
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider) {
    this.uploadMessageManagerProvider = uploadMessageManagerProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
  }

  public static MembersInjector<SettingsPreferenceView> create(
      Provider<UploadMessageManager> uploadMessageManagerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider) {
    return new SettingsView_MembersInjector(uploadMessageManagerProvider, filesLoadingModelProvider);
  }

  @Override
  public void injectMembers(SettingsPreferenceView instance) {
    // Fields are set after the view has been constructed, so code running in the view's
    // constructor still sees these fields as null.
    injectUploadMessageManager(instance, uploadMessageManagerProvider.get());
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
  }

  /**
   * Static so that generated components can assign a value they already hold without going through
   * a provider.
   */
  public static void injectUploadMessageManager(SettingsPreferenceView instance,
      UploadMessageManager uploadMessageManager) {
    instance.uploadMessageManager = uploadMessageManager;
  }

  public static void injectFilesLoadingModel(SettingsPreferenceView instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }
}
