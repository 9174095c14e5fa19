/*
 * Dagger factory for RemoteItemLoader. get() resolves the file opener and the network availability
 * at call time. It hands the third provider on unresolved, so the RemoteStorage is fetched later,
 * when needed.
 */
package app.items;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.cache3.FileOpener;

import availability.NetworkAvailability;

public final class RemoteItemLoaderFactory implements Factory {
    private final Provider apiProvider;
    private final Provider flagsProvider;
    private final Provider localSourceProvider;

    public RemoteItemLoaderFactory(Provider apiProvider, Provider flagsProvider, Provider localSourceProvider) {
        this.apiProvider = apiProvider;
        this.flagsProvider = flagsProvider;
        this.localSourceProvider = localSourceProvider;
    }

    public static RemoteItemLoaderFactory create(Provider apiProvider, Provider flagsProvider, Provider localSourceProvider) {
        return new RemoteItemLoaderFactory(apiProvider, flagsProvider, localSourceProvider);
    }

    public static RemoteItemLoader newInstance(FileOpener fileOpener, NetworkAvailability networkAvailability, Provider localSourceProvider) {
        return new RemoteItemLoader(fileOpener, networkAvailability, localSourceProvider);
    }

    @Override
    public RemoteItemLoader get() {
        // Builds a new loader on every call; the provider values are cast to the types newInstance
        // expects.
        return newInstance((FileOpener) apiProvider.get(), (NetworkAvailability) flagsProvider.get(), this.localSourceProvider);
    }
}
