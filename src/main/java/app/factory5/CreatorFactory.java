package app.factory5;

import app.factory6.MoveNotifications;

/**
 * Resolves settings and cache from their providers on every createUploader call, so each result
 * gets the providers' current values.
 */
public final class CreatorFactory {

    private final Qr.a_2 settingsProvider;
    private final Qr.a_2 cacheProvider;

    public CreatorFactory(Qr.a_2 settingsProvider, Qr.a_2 cacheProvider) {
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
    }

    public static CreatorFactory of(Qr.a_2 settingsProvider, Qr.a_2 cacheProvider) {
        return new CreatorFactory(settingsProvider, cacheProvider);
    }

    public static CopyMoveNotifications create(boolean fromCache, MoveNotifications settings, app.providers2.CopyMoveNotifications cache) {
        return new CopyMoveNotifications(fromCache, settings, cache);
    }

    public CopyMoveNotifications createUploader(boolean fromCache) {
        // Casts assume the providers yield MoveNotifications and the providers2
        // CopyMoveNotifications; other types throw ClassCastException.
        return create(fromCache, (MoveNotifications) settingsProvider.get(), (app.providers2.CopyMoveNotifications) cacheProvider.get());
    }
}
