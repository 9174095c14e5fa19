package app.items;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.cache3.FileOpener;

import availability.NetworkAvailability;

/**
 * Builds a RemoteItemLoader from three providers; the third is handed over unresolved so the
 * loader can fetch it lazily.
 */
public final class RemoteItemLoaderFactory implements Factory {
    private final Provider apiProvider;
    private final Provider flagsProvider;
    private final Provider localSourceProvider;

    public RemoteItemLoaderFactory(Provider provider, Provider provider2, Provider provider3) {
        this.apiProvider = provider;
        this.flagsProvider = provider2;
        this.localSourceProvider = provider3;
    }

    public static RemoteItemLoaderFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new RemoteItemLoaderFactory(provider, provider2, provider3);
    }

    public static RemoteItemLoader newInstance(FileOpener fileOpener, NetworkAvailability networkAvailability, Provider provider) {
        return new RemoteItemLoader(fileOpener, networkAvailability, provider);
    }

    @Override
    public RemoteItemLoader get() {
        // Only the first two providers are resolved now, once per get call.
        return newInstance((FileOpener) apiProvider.get(), (NetworkAvailability) flagsProvider.get(), this.localSourceProvider);
    }
}
