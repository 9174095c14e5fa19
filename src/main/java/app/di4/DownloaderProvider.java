package app.di4;

import app.download2.FileTransferFactory;
import app.download2.TransferFactory;

/**
 * Factory for a TransferFactory built from a FileTransferFactory via NetworkModule2.asUdService.
 */
public final class DownloaderProvider
    implements Ap.e_2 {

    private final NetworkModule2 networkComponent;

    private final Qr.a_2 configProvider;

    public DownloaderProvider(NetworkModule2 networkComponent,
            Qr.a_2 configProvider) {
        this.networkComponent = networkComponent;
        this.configProvider = configProvider;
    }

    public static DownloaderProvider create(NetworkModule2 networkComponent,
            Qr.a_2 configProvider) {
        return new DownloaderProvider(networkComponent, configProvider);
    }

    public static TransferFactory provideDownloader(NetworkModule2 instance,
            FileTransferFactory config) {
        // The result is passed through Ap.h_2.d before it is returned.
        return Ap.h_2.d(instance.asUdService(config));
    }

    @Override
    public TransferFactory get() {
        // configProvider is read on every call, and a wrong type fails at the cast.
        return provideDownloader(networkComponent, (FileTransferFactory) configProvider.get());
    }
}
