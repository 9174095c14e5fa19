/*
 * Adapts a FileTransferFactory into a TransferFactory by calling asUdService on a fixed
 * NetworkModule2. The module is captured at construction and reused, while the FileTransferFactory
 * is requested from configProvider on every get(). provideDownloader can also be called directly
 * with both values when no factory object is wanted.
 */
package app.di4;

import app.download2.FileTransferFactory;
import app.download2.TransferFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloaderProvider
    implements Factory {

    private final NetworkModule2 networkComponent;

    private final Provider configProvider;

    public DownloaderProvider(NetworkModule2 networkComponent,
            Provider configProvider) {
        this.networkComponent = networkComponent;
        this.configProvider = configProvider;
    }

    public static DownloaderProvider create(NetworkModule2 networkComponent,
            Provider configProvider) {
        return new DownloaderProvider(networkComponent, configProvider);
    }

    public static TransferFactory provideDownloader(NetworkModule2 instance,
            FileTransferFactory config) {
        // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.asUdService(config));
    }

    @Override
    public TransferFactory get() {
        // configProvider, whatever its name, must supply a FileTransferFactory or the cast throws
        // ClassCastException.
        return provideDownloader(networkComponent, (FileTransferFactory) configProvider.get());
    }
}
