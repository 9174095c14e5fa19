package app.provider2;

import app.selection.ResultSource;
import app.selection.SelectionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigProvider implements Factory {

    private final Provider configProvider;
    private final Provider keyProvider;

    public ConfigProvider(Provider cp, Provider kp) {
        this.configProvider = cp;
        this.keyProvider = kp;
    }

    public static ConfigProvider create(Provider cp, Provider kp) {
        return new ConfigProvider(cp, kp);
    }

    public static InMemorySyncedFoldersCache create(ResultSource resultSource, SelectionHandler selectionHandler) {
        return new InMemorySyncedFoldersCache(resultSource, selectionHandler);
    }

    @Override
    public InMemorySyncedFoldersCache get() {
        return create((ResultSource) configProvider.get(),
                (SelectionHandler) keyProvider.get());
    }
}
