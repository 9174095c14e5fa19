package app.copymove2;

import app.lorberex.CacheStore;
import app.remote.api.RemoteResourceService;

/**
 * Combines caller-supplied flag and value with a cache store and remote service taken from
 * providers.
 */
public final class FilterBuilder {
    private final Qr.a_2 configSource;
    private final Qr.a_2 clientSource;

    public FilterBuilder(Qr.a_2 configSource, Qr.a_2 clientSource) {
        this.configSource = configSource;
        this.clientSource = clientSource;
    }

    public static FilterBuilder of(Qr.a_2 configSource, Qr.a_2 clientSource) {
        return new FilterBuilder(configSource, clientSource);
    }

    public static CopyMoveUndoSaver createFilter(boolean flag, String value, CacheStore cacheStore, RemoteResourceService resourceService) {
        return new CopyMoveUndoSaver(flag, value, cacheStore, resourceService);
    }

    public CopyMoveUndoSaver resolveFilter(boolean flag, String value) {
        // Both providers are read on every call, so each saver gets whatever instances they return
        // at that moment.
        return createFilter(flag, value, (CacheStore) configSource.get(), (RemoteResourceService) clientSource.get());
    }
}
