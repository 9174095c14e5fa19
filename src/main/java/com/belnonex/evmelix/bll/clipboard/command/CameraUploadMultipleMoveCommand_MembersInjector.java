/*
 * Sets the three injected fields of CameraUploadMultipleMoveCommand from providers. The
 * constructor and create only hold the providers, and injectMembers takes one value from each
 * provider per call. Each value is written through a static method straight into a field that is
 * visible within the package.
 */
package com.belnonex.evmelix.bll.clipboard.command;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithTimeout;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraUploadMultipleMoveCommand_MembersInjector
    implements MembersInjector<CameraUploadMultipleMoveCommand> {

  private final Provider<ApiClientWrapper> apiClientWrapperProvider;

  private final Provider<EncryptedRemoteFilePathPredicate>
      encryptedRemoteFilePathPredicateProvider;

  private final Provider<FilesLoadingModel<ProgressDisplayViewService>>
      filesLoadingModelProvider;

  public CameraUploadMultipleMoveCommand_MembersInjector(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider) {
    this.apiClientWrapperProvider = apiClientWrapperProvider;
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
  }

  public static MembersInjector<CameraUploadMultipleMoveCommand> create(
      Provider<ApiClientWrapper> apiClientWrapperProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider) {
    return new CameraUploadMultipleMoveCommand_MembersInjector(
        apiClientWrapperProvider,
        encryptedRemoteFilePathPredicateProvider,
        filesLoadingModelProvider);
  }

  /**
   * apiClientWrapper and the predicate must be in place before the command's constructor goes on
   * to build the gateway factory and check paths. filesLoadingModel is set last.
   */
  @Override
  public void injectMembers(CameraUploadMultipleMoveCommand instance) {
    injectApiClientWrapper(instance, apiClientWrapperProvider.get());
    injectEncryptedRemoteFilePathPredicate(
        instance, encryptedRemoteFilePathPredicateProvider.get());
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
  }

  @DefaultWithTimeout
  public static void injectApiClientWrapper(
      CameraUploadMultipleMoveCommand instance, ApiClientWrapper apiClientWrapper) {
    instance.apiClientWrapper = apiClientWrapper;
  }

  public static void injectEncryptedRemoteFilePathPredicate(
      CameraUploadMultipleMoveCommand instance,
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate) {
    instance.encryptedRemoteFilePathPredicate = encryptedRemoteFilePathPredicate;
  }

  public static void injectFilesLoadingModel(
      CameraUploadMultipleMoveCommand instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }
}
