/*
 * Holds providers for every FileUploader collaborator except the path and the API client, and
 * builds uploaders from them on demand. newUploader resolves each provider and passes the results,
 * together with the caller's path and client, through the static createUploader. createUploader
 * then calls the package-private FileUploader constructor.
 */
package app.upload3;

import javax.inject.Provider;

import app.common.PathNormalizer;
import app.filter7.ConfigProvider;
import app.evrimex.move.RemoteFolderCreator;
import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;
import app.storage3.RemoteStorage;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import settings.keys.PathProvider;

public final class FileUploaderModule {

    /**
     * treeProvider supplies the ServiceLocator that FileUploader uses to build its repositories.
     * cacheProvider supplies the RemoteResourceService that FileUploader stores as treeCache.
     */
    private final Provider<ServiceLocator> treeProvider;
    private final Provider<RemoteFolderCreator> apiProvider;
    private final Provider<RemoteStorage> remoteStoreProvider;
    private final Provider<ConfigProvider> uploadConfigProvider;
    private final Provider<PathProvider> pathConfigProvider;
    private final Provider<RemoteResourceService> cacheProvider;
    private final Provider<UploadPathResolver> pathResolverProvider;
    private final Provider<PathNormalizer> dataLoaderProvider;

    /**
     * Only stores the providers; none of them is resolved until newUploader runs.
     */
    public FileUploaderModule(Provider<ServiceLocator> treeProvider,
                              Provider<RemoteFolderCreator> apiProvider,
                              Provider<RemoteStorage> remoteStoreProvider,
                              Provider<ConfigProvider> uploadConfigProvider,
                              Provider<PathProvider> pathConfigProvider,
                              Provider<RemoteResourceService> cacheProvider,
                              Provider<UploadPathResolver> pathResolverProvider,
                              Provider<PathNormalizer> dataLoaderProvider) {
        this.treeProvider = treeProvider;
        this.apiProvider = apiProvider;
        this.remoteStoreProvider = remoteStoreProvider;
        this.uploadConfigProvider = uploadConfigProvider;
        this.pathConfigProvider = pathConfigProvider;
        this.cacheProvider = cacheProvider;
        this.pathResolverProvider = pathResolverProvider;
        this.dataLoaderProvider = dataLoaderProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same arguments in the same order.
     */
    public static FileUploaderModule create(Provider<ServiceLocator> treeProvider,
                                            Provider<RemoteFolderCreator> apiProvider,
                                            Provider<RemoteStorage> remoteStoreProvider,
                                            Provider<ConfigProvider> uploadConfigProvider,
                                            Provider<PathProvider> pathConfigProvider,
                                            Provider<RemoteResourceService> cacheProvider,
                                            Provider<UploadPathResolver> pathResolverProvider,
                                            Provider<PathNormalizer> dataLoaderProvider) {
        return new FileUploaderModule(
                treeProvider,
                apiProvider,
                remoteStoreProvider,
                uploadConfigProvider,
                pathConfigProvider,
                cacheProvider,
                pathResolverProvider,
                dataLoaderProvider);
    }

    /**
     * Passes every argument straight through in constructor order. Because it is public, callers
     * outside this package can build an uploader from values they have already resolved.
     */
    public static FileUploader createUploader(String path,
                                              ApiClientWrapper apiClient,
                                              ServiceLocator locator,
                                              RemoteFolderCreator webApi,
                                              RemoteStorage remoteStore,
                                              ConfigProvider uploadSettings,
                                              PathProvider pathConfig,
                                              RemoteResourceService treeCache,
                                              UploadPathResolver pathResolver,
                                              PathNormalizer dataLoader) {
        return new FileUploader(
                path,
                apiClient,
                locator,
                webApi,
                remoteStore,
                uploadSettings,
                pathConfig,
                treeCache,
                pathResolver,
                dataLoader);
    }

    /**
     * Calls get on all eight providers for every new uploader. Whether uploaders share those
     * collaborators depends on what each provider returns.
     */
    public FileUploader newUploader(String path, ApiClientWrapper apiClient) {
        return createUploader(
                path,
                apiClient,
                treeProvider.get(),
                apiProvider.get(),
                remoteStoreProvider.get(),
                uploadConfigProvider.get(),
                pathConfigProvider.get(),
                cacheProvider.get(),
                pathResolverProvider.get(),
                dataLoaderProvider.get());
    }
}
