/*
 * Sets the two injected fields of LogOutWithCancelingAllJobs, the files loading model and the
 * encryption manager, from providers captured at construction. Each injectMembers call fetches one
 * value from each provider, in that order, and assigns it with a static setter that writes the
 * field directly. That is why those fields have package visibility rather than being private.
 */
package com.belnonex.evmelix.bll;

import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogOutWithCancelingAllJobs_MembersInjector implements MembersInjector<LogOutWithCancelingAllJobs> {
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  public LogOutWithCancelingAllJobs_MembersInjector(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<EncryptionManager> encryptionManagerProvider) {
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
  }

  public static MembersInjector<LogOutWithCancelingAllJobs> create(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<EncryptionManager> encryptionManagerProvider) {
    return new LogOutWithCancelingAllJobs_MembersInjector(filesLoadingModelProvider, encryptionManagerProvider);
  }

  @Override
  public void injectMembers(LogOutWithCancelingAllJobs instance) {
    // The loading model is fetched before the encryption manager, so if the second provider
    // throws, the first field is already set and encryptionManager keeps its previous value.
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectEncryptionManager(instance, encryptionManagerProvider.get());
  }

  /**
   * Can be called alone to set just the loading model. It does not check the value, so null is
   * stored as is.
   */
  public static void injectFilesLoadingModel(LogOutWithCancelingAllJobs instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  public static void injectEncryptionManager(LogOutWithCancelingAllJobs instance,
      EncryptionManager encryptionManager) {
    instance.encryptionManager = encryptionManager;
  }
}
