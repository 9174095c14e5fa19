package app.localupload;

import app.model.FileInfo2;

import app.remote.api.RemoteFileService;

import android.net.Uri;

/**
 * Builds one LocalFileUploader per resolve call from three injected providers.
 */
public final class SourceResolverFactory {

    private final Qr.a_2 loaderProvider;
    private final Qr.a_2 listenerProvider;
    private final Qr.a_2 configProvider;

    public SourceResolverFactory(Qr.a_2 loaderProvider, Qr.a_2 listenerProvider, Qr.a_2 configProvider) {
        this.loaderProvider = loaderProvider;
        this.listenerProvider = listenerProvider;
        this.configProvider = configProvider;
    }

    public static SourceResolverFactory of(Qr.a_2 loaderProvider, Qr.a_2 listenerProvider, Qr.a_2 configProvider) {
        return new SourceResolverFactory(loaderProvider, listenerProvider, configProvider);
    }

    /**
     * Static so the uploader can be built from explicit dependencies without a factory instance.
     */
    public static LocalFileUploader createSource(Uri uri,
                                                 FileInfo2 fileInfo,
                                                 RemoteFileService remoteFileService,
                                                 Qr.a_2 listenerProvider,
                                                 CoreComponent config) {
        return new LocalFileUploader(uri, fileInfo, remoteFileService, listenerProvider, config);
    }

    /**
     * Loader and config are fetched fresh on each call, while the listener provider itself is
     * handed on unresolved.
     */
    public LocalFileUploader resolve(Uri uri, FileInfo2 fileInfo) {
        return createSource(uri,
                fileInfo,
                (RemoteFileService) this.loaderProvider.get(),
                this.listenerProvider,
                (CoreComponent) this.configProvider.get());
    }
}
