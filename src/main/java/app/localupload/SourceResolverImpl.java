/*
 * Adapts SourceResolverFactory to ByteDataFactory by forwarding each resolve call unchanged;
 * create wraps one adapter in a Dagger InstanceFactory, which hands out that same instance every
 * time.
 */
package app.localupload;

import dagger.internal.Provider;

import app.model.FileInfo2;

import android.net.Uri;

public final class SourceResolverImpl implements ByteDataFactory {
    private final SourceResolverFactory factory;

    SourceResolverImpl(SourceResolverFactory serviceProvider) {
        this.factory = serviceProvider;
    }

    public static Provider create(SourceResolverFactory serviceProvider) {
        return dagger.internal.InstanceFactory.create(new SourceResolverImpl(serviceProvider));
    }

    @Override
    public LocalFileUploader resolve(Uri uri, FileInfo2 fileInfo) {
        return this.factory.resolve(uri, fileInfo);
    }
}
