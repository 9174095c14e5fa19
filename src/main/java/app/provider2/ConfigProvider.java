/*
 * Factory that builds a new InMemorySyncedFoldersCache on each get, from a ResultSource and a
 * SelectionHandler drawn from its two providers. The create overload taking providers builds this
 * factory; the one taking instances builds the cache directly.
 */
package app.provider2;

import app.selection.ResultSource;
import app.selection.SelectionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigProvider implements Factory {

    private final Provider localRenmeBexSourceProvider;
    private final Provider inMemoryRenmeBexSourceProvider;

    public ConfigProvider(Provider localRenmeBexSourceProvider, Provider inMemoryRenmeBexSourceProvider) {
        this.localRenmeBexSourceProvider = localRenmeBexSourceProvider;
        this.inMemoryRenmeBexSourceProvider = inMemoryRenmeBexSourceProvider;
    }

    public static ConfigProvider create(Provider localRenmeBexSourceProvider, Provider inMemoryRenmeBexSourceProvider) {
        return new ConfigProvider(localRenmeBexSourceProvider, inMemoryRenmeBexSourceProvider);
    }

    public static InMemorySyncedFoldersCache create(ResultSource resultSource, SelectionHandler selectionHandler) {
        return new InMemorySyncedFoldersCache(resultSource, selectionHandler);
    }

    @Override
    public InMemorySyncedFoldersCache get() {
        // The second provider must yield a SelectionHandler, or the cast fails at get time.
        return create((ResultSource) localRenmeBexSourceProvider.get(),
                (SelectionHandler) inMemoryRenmeBexSourceProvider.get());
    }
}
