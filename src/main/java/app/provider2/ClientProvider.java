package app.provider2;

import api.normalize.NormalizingClientFactory;
import app.selection.ResultSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientProvider implements Factory {

    private final Provider clientProvider;
    private final Provider settingsProvider;
    private final Provider sessionProvider;

    public ClientProvider(Provider cp, Provider sp, Provider ssp) {
        this.clientProvider = cp;
        this.settingsProvider = sp;
        this.sessionProvider = ssp;
    }

    public static ClientProvider create(Provider cp, Provider sp, Provider ssp) {
        return new ClientProvider(cp, sp, ssp);
    }

    public static SyncedFoldersRefresher create(ResultSource source, NormalizingClientFactory clientFactory, InMemorySyncedFoldersCache cache) {
        return new SyncedFoldersRefresher(source, clientFactory, cache);
    }

    @Override
    public SyncedFoldersRefresher get() {
        return create((ResultSource) clientProvider.get(),
                (NormalizingClientFactory) settingsProvider.get(),
                (InMemorySyncedFoldersCache) sessionProvider.get());
    }
}
