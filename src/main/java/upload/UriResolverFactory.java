/*
 * Dagger-style factory that builds a FileUploadTask for each Uri and local file, pulling a
 * MetaDataFactory and a ByteDataFactory from its providers on every createResolver call. The
 * static newResolver does the construction, so callers that already hold both factories can bypass
 * the providers.
 */
package upload;

import android.net.Uri;

import app.favorites.MetaDataFactory;
import app.localupload.ByteDataFactory;
import app.model.FileInfo2;

public final class UriResolverFactory {
    private final javax.inject.Provider metaDataFactoryProvider;
    private final javax.inject.Provider byteDataFactoryProvider;

    public UriResolverFactory(javax.inject.Provider metaDataFactoryProvider,
            javax.inject.Provider byteDataFactoryProvider) {
        this.metaDataFactoryProvider = metaDataFactoryProvider;
        this.byteDataFactoryProvider = byteDataFactoryProvider;
    }

    public static UriResolverFactory create(
            javax.inject.Provider metaDataFactoryProvider,
            javax.inject.Provider byteDataFactoryProvider) {
        return new UriResolverFactory(metaDataFactoryProvider, byteDataFactoryProvider);
    }

    public static FileUploadTask newResolver(Uri uri, FileInfo2 localFile,
            MetaDataFactory metaDataFactory, ByteDataFactory byteDataFactory) {
        return new FileUploadTask(uri, localFile, metaDataFactory, byteDataFactory);
    }

    public FileUploadTask createResolver(Uri uri, FileInfo2 localFile) {
        // Both providers are queried on each call, not once at construction, and their values are
        // cast to the expected factory types.
        return newResolver(
                uri,
                localFile,
                (MetaDataFactory) metaDataFactoryProvider.get(),
                (ByteDataFactory) byteDataFactoryProvider.get());
    }
}
