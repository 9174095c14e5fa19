/*
 * Builds a LocalFileUploader for each Uri and FileInfo2 pair by adding injected dependencies.
 * resolve takes a RemoteFileService from loaderProvider and a LocalFileSourceFactory from
 * configProvider at call time, while listenerProvider is passed on unresolved for the uploader to
 * query itself. SourceResolverImpl wraps this class to meet ByteDataFactory.
 */
package app.localupload;

import app.model.FileInfo2;

import app.remote.api.RemoteFileService;

import android.net.Uri;

public final class SourceResolverFactory {

    private final javax.inject.Provider loaderProvider;
    private final javax.inject.Provider listenerProvider;
    private final javax.inject.Provider configProvider;

    public SourceResolverFactory(javax.inject.Provider loaderProvider, javax.inject.Provider listenerProvider, javax.inject.Provider configProvider) {
        this.loaderProvider = loaderProvider;
        this.listenerProvider = listenerProvider;
        this.configProvider = configProvider;
    }

    public static SourceResolverFactory of(javax.inject.Provider loaderProvider, javax.inject.Provider listenerProvider, javax.inject.Provider configProvider) {
        return new SourceResolverFactory(loaderProvider, listenerProvider, configProvider);
    }

    public static LocalFileUploader createSource(Uri uri,
                                                 FileInfo2 fileInfo,
                                                 RemoteFileService remoteFileService,
                                                 javax.inject.Provider listenerProvider,
                                                 LocalFileSourceFactory config) {
        return new LocalFileUploader(uri, fileInfo, remoteFileService, listenerProvider, config);
    }

    /**
     * The providers are queried on every call, so each uploader gets whatever they return at that
     * moment; a provider yielding the wrong type fails here with ClassCastException.
     */
    public LocalFileUploader resolve(Uri uri, FileInfo2 fileInfo) {
        return createSource(uri,
                fileInfo,
                (RemoteFileService) this.loaderProvider.get(),
                this.listenerProvider,
                (LocalFileSourceFactory) this.configProvider.get());
    }
}
