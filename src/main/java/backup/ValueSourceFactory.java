/*
 * Builds ValueSourceImpl in the Dagger factory style. create captures a provider, and get resolves
 * it on every call, so each call wraps whatever StorageQuotaSource the provider returns at that
 * moment.
 */
package backup;

import app.upload.api.StorageQuotaSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ValueSourceFactory implements Factory
{
    private final Provider provider;

    public ValueSourceFactory(Provider supplier)
    {
        provider = supplier;
    }

    public static ValueSourceFactory create(Provider supplier)
    {
        return new ValueSourceFactory(supplier);
    }

    /**
     * Lets callers skip the provider and build the adapter directly from a StorageQuotaSource they
     * already hold.
     */
    public static ValueSourceImpl newInstance(StorageQuotaSource supplier)
    {
        return new ValueSourceImpl(supplier);
    }

    @Override public ValueSourceImpl get()
    {
        // The provider must yield a StorageQuotaSource; any other type fails with ClassCastException.
        return newInstance((StorageQuotaSource) provider.get());
    }
}
