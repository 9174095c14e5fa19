package app.localupload;

import Ap.i_2;

import app.model.FileInfo2;

import android.net.Uri;

/**
 * Adapts SourceResolverFactory to ByteDataFactory and passes every call straight through.
 */
public final class SourceResolverImpl implements ByteDataFactory {
    private final SourceResolverFactory factory;

    /**
     * Package-private, so code outside the package gets instances only through create.
     */
    SourceResolverImpl(SourceResolverFactory serviceProvider) {
        this.factory = serviceProvider;
    }

    public static i_2 create(SourceResolverFactory serviceProvider) {
        return Ap.f_2.a(new SourceResolverImpl(serviceProvider));
    }

    @Override
    public LocalFileUploader resolve(Uri uri, FileInfo2 fileInfo) {
        return this.factory.resolve(uri, fileInfo);
    }
}
