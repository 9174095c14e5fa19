/*
 * Dagger factory that builds a new RecentZipFilter per get() call, wrapping the ZipMimeFilter
 * supplied by the stored provider.
 */
package file.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    private final Provider provider;

    public ServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider provider) {
        return new ServiceFactory(provider);
    }

    public static RecentZipFilter newInstance(ZipMimeFilter zipMimeFilter) {
        return new RecentZipFilter(zipMimeFilter);
    }

    @Override
    public RecentZipFilter get() {
        // The raw provider's result is cast unchecked; a mismatched binding throws
        // ClassCastException here.
        return newInstance((ZipMimeFilter) this.provider.get());
    }
}
