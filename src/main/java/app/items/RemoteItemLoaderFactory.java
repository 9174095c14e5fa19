package app.items;

import Ap.e_2;

import app.cache3.FileOpener;

import app.network.NetworkAvailability;

/**
 * Builds a RemoteItemLoader from three providers; the third is handed over unresolved so the
 * loader can fetch it lazily.
 */
public final class RemoteItemLoaderFactory implements e_2 {
    private final Qr.a_2 apiProvider;
    private final Qr.a_2 flagsProvider;
    private final Qr.a_2 localSourceProvider;

    public RemoteItemLoaderFactory(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3) {
        this.apiProvider = provider;
        this.flagsProvider = provider2;
        this.localSourceProvider = provider3;
    }

    public static RemoteItemLoaderFactory create(Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3) {
        return new RemoteItemLoaderFactory(provider, provider2, provider3);
    }

    public static RemoteItemLoader newInstance(FileOpener fileOpener, NetworkAvailability networkAvailability, Qr.a_2 provider) {
        return new RemoteItemLoader(fileOpener, networkAvailability, provider);
    }

    @Override
    public RemoteItemLoader get() {
        // Only the first two providers are resolved now, once per get call.
        return newInstance((FileOpener) apiProvider.get(), (NetworkAvailability) flagsProvider.get(), this.localSourceProvider);
    }
}
