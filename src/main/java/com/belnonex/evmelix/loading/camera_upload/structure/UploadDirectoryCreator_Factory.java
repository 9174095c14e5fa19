/*
 * Builds UploadDirectoryCreator instances for Dagger's assisted injection. Each injected
 * dependency is held as a Provider. get combines the two values a caller supplies, the upload path
 * and the API client, with a value fetched from every provider at that moment. It then hands all
 * eleven to newInstance, which calls the package-private constructor. The static create method
 * only wraps the providers, so nothing is resolved until get is called.
 */
package com.belnonex.evmelix.loading.camera_upload.structure;

import com.belnonex.evmelix.api.bll.encrypting.EncryptedCreateDirectoryGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.utils.PathUtils;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UploadDirectoryCreator_Factory {
  // One provider per injected constructor argument; none is resolved here.
  private final Provider<PidRepository> pidRepositoryProvider;

  private final Provider<EncryptedCreateDirectoryGatewayFactory> encryptedCreateDirectoryGatewayFactoryProvider;

  private final Provider<ICachedRemoteFileMgr> cachedFileManagerProvider;

  private final Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  private final Provider<EvmelixPathProvider> pathProvider;

  private final Provider<FileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider;

  private final Provider<UploadPathsProvider> uploadPathsProvider;

  private final Provider<PathUtils> pathUtilsProvider;

  // Stores the providers as given, in the same order as the constructor's injected parameters
  // after the two assisted ones.
  public UploadDirectoryCreator_Factory(Provider<PidRepository> pidRepositoryProvider,
      Provider<EncryptedCreateDirectoryGatewayFactory> encryptedCreateDirectoryGatewayFactoryProvider,
      Provider<ICachedRemoteFileMgr> cachedFileManagerProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<FileInfoDecorator> fileInfoDecoratorProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<UploadPathsProvider> uploadPathsProvider, Provider<PathUtils> pathUtilsProvider) {
    this.pidRepositoryProvider = pidRepositoryProvider;
    this.encryptedCreateDirectoryGatewayFactoryProvider = encryptedCreateDirectoryGatewayFactoryProvider;
    this.cachedFileManagerProvider = cachedFileManagerProvider;
    this.encryptedRemoteFilePathPredicateProvider = encryptedRemoteFilePathPredicateProvider;
    this.pathProvider = pathProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.remoteFileInfoRepositoryProvider = remoteFileInfoRepositoryProvider;
    this.uploadPathsProvider = uploadPathsProvider;
    this.pathUtilsProvider = pathUtilsProvider;
  }

  // Every call asks each provider again, so whether two creators share a dependency depends on how
  // that dependency is bound in the graph.
  public UploadDirectoryCreator get(String uploadFolderPath, ApiClientWrapper apiClientWrapper) {
    // Arguments must follow the constructor's order exactly. pathProvider and uploadPathsProvider
    // hold providers even though their names lack the Provider suffix.
    return newInstance(uploadFolderPath, apiClientWrapper, pidRepositoryProvider.get(), encryptedCreateDirectoryGatewayFactoryProvider.get(), cachedFileManagerProvider.get(), encryptedRemoteFilePathPredicateProvider.get(), pathProvider.get(), fileInfoDecoratorProvider.get(), remoteFileInfoRepositoryProvider.get(), uploadPathsProvider.get(), pathUtilsProvider.get());
  }

  // Static shortcut for the constructor; no provider is called here.
  public static UploadDirectoryCreator_Factory create(
      Provider<PidRepository> pidRepositoryProvider,
      Provider<EncryptedCreateDirectoryGatewayFactory> encryptedCreateDirectoryGatewayFactoryProvider,
      Provider<ICachedRemoteFileMgr> cachedFileManagerProvider,
      Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<FileInfoDecorator> fileInfoDecoratorProvider,
      Provider<RemoteFileInfoRepository> remoteFileInfoRepositoryProvider,
      Provider<UploadPathsProvider> uploadPathsProvider, Provider<PathUtils> pathUtilsProvider) {
    return new UploadDirectoryCreator_Factory(pidRepositoryProvider, encryptedCreateDirectoryGatewayFactoryProvider, cachedFileManagerProvider, encryptedRemoteFilePathPredicateProvider, pathProvider, fileInfoDecoratorProvider, remoteFileInfoRepositoryProvider, uploadPathsProvider, pathUtilsProvider);
  }

  // Sits in the same package as UploadDirectoryCreator, which lets it reach the package-private
  // constructor. It passes every argument through in order.
  public static UploadDirectoryCreator newInstance(String uploadFolderPath,
      ApiClientWrapper apiClientWrapper, PidRepository pidRepository,
      EncryptedCreateDirectoryGatewayFactory encryptedCreateDirectoryGatewayFactory,
      ICachedRemoteFileMgr cachedFileManager,
      EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate,
      EvmelixPathProvider pathProvider, FileInfoDecorator fileInfoDecorator,
      RemoteFileInfoRepository remoteFileInfoRepository, UploadPathsProvider uploadPathsProvider,
      PathUtils pathUtils) {
    return new UploadDirectoryCreator(uploadFolderPath, apiClientWrapper, pidRepository, encryptedCreateDirectoryGatewayFactory, cachedFileManager, encryptedRemoteFilePathPredicate, pathProvider, fileInfoDecorator, remoteFileInfoRepository, uploadPathsProvider, pathUtils);
  }
}
