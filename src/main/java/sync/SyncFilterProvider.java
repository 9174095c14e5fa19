/*
 * Dagger Factory that builds a new SyncFilter on every get(). It pairs the ConfigProvider from
 * settings with the FileProcessingManager from filters.
 */
package sync;

import app.crypto.FileProcessingManager;
import app.filter7.ConfigProvider;

public final class SyncFilterProvider implements dagger.internal.Factory {
    /**
     * Raw providers; their values are cast in get(), so a mismatched type fails there.
     */
    private final javax.inject.Provider settings;
    private final javax.inject.Provider filters;

    public SyncFilterProvider(javax.inject.Provider settings, javax.inject.Provider filters) {
        this.settings = settings;
        this.filters = filters;
    }

    public static SyncFilterProvider of(javax.inject.Provider settings, javax.inject.Provider filters) {
        return new SyncFilterProvider(settings, filters);
    }

    /**
     * Argument order matches SyncFilter's constructor: config first, then file types.
     */
    public static SyncFilter create(ConfigProvider settings, FileProcessingManager filters) {
        return new SyncFilter(settings, filters);
    }

    @Override
    public SyncFilter get() {
        return create((ConfigProvider) settings.get(), (FileProcessingManager) filters.get());
    }
}
