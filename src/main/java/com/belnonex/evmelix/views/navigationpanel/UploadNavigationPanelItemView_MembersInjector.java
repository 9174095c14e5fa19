/*
 * Dagger MembersInjector for UploadNavigationPanelItemView that fills its single @Inject field,
 * the files loading model, from a javax.inject provider. injectMembers calls get on every
 * injection and assigns the result through the static setter, which can also be used on its own.
 */
package com.belnonex.evmelix.views.navigationpanel;

import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadNavigationPanelItemView_MembersInjector implements MembersInjector<UploadNavigationPanelItemView> {
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  public UploadNavigationPanelItemView_MembersInjector(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider) {
    this.filesLoadingModelProvider = filesLoadingModelProvider;
  }

  public static MembersInjector<UploadNavigationPanelItemView> create(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider) {
    return new UploadNavigationPanelItemView_MembersInjector(filesLoadingModelProvider);
  }

  @Override
  public void injectMembers(UploadNavigationPanelItemView instance) {
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
  }

  public static void injectFilesLoadingModel(UploadNavigationPanelItemView instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    // Writes the package-private field directly; the view's attach and detach callbacks read it.
    instance.filesLoadingModel = filesLoadingModel;
  }
}
