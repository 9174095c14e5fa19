/*
 * Creates CopyMoveNotifications with the settings and cache taken from injected providers, while
 * the boolean comes from the caller of createUploader, which forwards all three values to the
 * static create.
 */
package app.factory5;

import app.factory6.MoveNotifications;
import javax.inject.Provider;

public final class CreatorFactory {

    private final Provider settingsProvider;
    private final Provider cacheProvider;

    public CreatorFactory(Provider settingsProvider, Provider cacheProvider) {
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
    }

    public static CreatorFactory of(Provider settingsProvider, Provider cacheProvider) {
        return new CreatorFactory(settingsProvider, cacheProvider);
    }

    public static CopyMoveNotifications create(boolean fromCache, MoveNotifications settings, app.providers2.CopyMoveNotifications cache) {
        return new CopyMoveNotifications(fromCache, settings, cache);
    }

    public CopyMoveNotifications createUploader(boolean fromCache) {
        // The caller's flag is passed through unchanged, and both providers are queried on every
        // call, so each result is a new object.
        return create(fromCache, (MoveNotifications) settingsProvider.get(), (app.providers2.CopyMoveNotifications) cacheProvider.get());
    }
}
