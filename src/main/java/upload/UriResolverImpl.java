/*
 * Adapts UriResolverFactory to the OverwriteFavoriteFileFactory interface; create wraps one
 * instance in a Dagger InstanceFactory, so every get() returns that same resolver, whose resolve
 * calls go to createResolver.
 */
package upload;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import android.net.Uri;

import app.model.FileInfo2;

public final class UriResolverImpl implements OverwriteFavoriteFileFactory {
    private final UriResolverFactory delegate;

    UriResolverImpl(UriResolverFactory delegate) {
        this.delegate = delegate;
    }

    public static Provider create(UriResolverFactory delegate) {
        return InstanceFactory.create(new UriResolverImpl(delegate));
    }

    @Override
    public FileUploadTask resolve(Uri uri, FileInfo2 localFile) {
        return this.delegate.createResolver(uri, localFile);
    }
}
