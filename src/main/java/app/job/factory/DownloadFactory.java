package app.job.factory;

import Ap.e_2;
import app.common.Closeable;
import app.remote.api.RemoteResourceService;

/**
 * Provider that builds a new EncryptedDirNameProvider from a client and a store on every get().
 */
public final class DownloadFactory implements e_2 {

    private final Qr.a_2 clientProvider;
    private final Qr.a_2 storeProvider;

    public DownloadFactory(Qr.a_2 clientProvider, Qr.a_2 storeProvider) {
        this.clientProvider = clientProvider;
        this.storeProvider = storeProvider;
    }

    public static DownloadFactory create(Qr.a_2 clientProvider, Qr.a_2 storeProvider) {
        return new DownloadFactory(clientProvider, storeProvider);
    }

    public static EncryptedDirNameProvider newDownload(
            RemoteResourceService client, Closeable store) {
        return new EncryptedDirNameProvider(client, store);
    }

    /**
     * Both provider values are cast unchecked, so a wrongly bound provider fails at this call.
     */
    @Override
    public EncryptedDirNameProvider get() {
        return newDownload((RemoteResourceService) clientProvider.get(), (Closeable) storeProvider.get());
    }
}
