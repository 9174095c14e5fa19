/*
 * Dagger factory that builds AppDependencies from four injected providers. get() calls each
 * provider's get() on every invocation, casts the results to the decoder, data source, file reader
 * and EXIF reader types, and hands them to newSession, which can also be called directly with
 * ready instances.
 */
package app.batch;

import dagger.internal.Factory;

import app.imaging2.BitmapDecoder;
import provider.DataSource;
import app.di.provider.ExifMatrixReader;
import app.di.provider.FileBytesReader;

public final class SessionProviderFactory implements Factory {
    private final javax.inject.Provider parentProvider;
    private final javax.inject.Provider dataProvider;
    private final javax.inject.Provider handlerProvider;
    private final javax.inject.Provider configProvider;

    /**
     * Argument order sets the mapping: the first provider must yield a BitmapDecoder, the second a
     * DataSource, the third a FileBytesReader and the fourth an ExifMatrixReader, since get()
     * casts them that way; a mismatch fails with ClassCastException in get().
     */
    public SessionProviderFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4) {
        parentProvider = provider;
        dataProvider = provider2;
        handlerProvider = provider3;
        configProvider = provider4;
    }

    public static SessionProviderFactory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4) {
        return new SessionProviderFactory(provider, provider2, provider3, provider4);
    }

    public static AppDependencies newSession(BitmapDecoder bitmapDecoder, DataSource dataSource, FileBytesReader fileBytesReader, ExifMatrixReader exifMatrixReader) {
        return new AppDependencies(bitmapDecoder, dataSource, fileBytesReader, exifMatrixReader);
    }

    @Override
    public AppDependencies get() {
        return newSession((BitmapDecoder) parentProvider.get(), (DataSource) dataProvider.get(), (FileBytesReader) handlerProvider.get(), (ExifMatrixReader) configProvider.get());
    }
}
