/*
 * Dagger factory that builds a new UploadJobMapper on each get call from the EncryptedPathResolver
 * its one provider supplies.
 */
package app.di.factories2;

import app.job.factory.EncryptedPathResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SingleDependencyFactory implements Factory {
    private final Provider provider;

    public SingleDependencyFactory(Provider provider) {
        this.provider = provider;
    }

    public static SingleDependencyFactory create(Provider provider) {
        return new SingleDependencyFactory(provider);
    }

    public static UploadJobMapper newInstance(EncryptedPathResolver encryptedPathResolver) {
        return new UploadJobMapper(encryptedPathResolver);
    }

    @Override
    public UploadJobMapper get() {
        // The provider is raw, so one that yields any other type fails here with
        // ClassCastException.
        return newInstance((EncryptedPathResolver) provider.get());
    }
}
