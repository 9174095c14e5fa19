package upload;

import android.net.Uri;

import app.favorites.MetaDataFactory;
import app.localupload.ByteDataFactory;
import app.model.FileInfo2;

public final class UriResolverFactory {
    private final Qr.a_2 metaDataFactoryProvider;
    private final Qr.a_2 byteDataFactoryProvider;

    public UriResolverFactory(Qr.a_2 metaDataFactoryProvider,
            Qr.a_2 byteDataFactoryProvider) {
        this.metaDataFactoryProvider = metaDataFactoryProvider;
        this.byteDataFactoryProvider = byteDataFactoryProvider;
    }

    public static UriResolverFactory create(
            Qr.a_2 metaDataFactoryProvider,
            Qr.a_2 byteDataFactoryProvider) {
        return new UriResolverFactory(metaDataFactoryProvider, byteDataFactoryProvider);
    }

    /**
     * Static, so callers that already hold both factories can skip the providers.
     */
    public static FileUploadTask newResolver(Uri uri, FileInfo2 localFile,
            MetaDataFactory metaDataFactory, ByteDataFactory byteDataFactory) {
        return new FileUploadTask(uri, localFile, metaDataFactory, byteDataFactory);
    }

    /**
     * The factories are fetched from the providers on every call, not at construction.
     */
    public FileUploadTask createResolver(Uri uri, FileInfo2 localFile) {
        return newResolver(
                uri,
                localFile,
                (MetaDataFactory) metaDataFactoryProvider.get(),
                (ByteDataFactory) byteDataFactoryProvider.get());
    }
}
