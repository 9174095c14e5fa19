/*
 * Builds CopyMoveUndoSaver objects from a flag and a string supplied on each call, plus a
 * CacheStore and a RemoteResourceService taken from two injected providers.
 */
package app.copymove2;

import app.lorberex.CacheStore;
import app.remote.api.RemoteResourceService;

public final class FilterBuilder {
    private final javax.inject.Provider configSource;
    private final javax.inject.Provider clientSource;

    public FilterBuilder(javax.inject.Provider configSource, javax.inject.Provider clientSource) {
        this.configSource = configSource;
        this.clientSource = clientSource;
    }

    public static FilterBuilder of(javax.inject.Provider configSource, javax.inject.Provider clientSource) {
        return new FilterBuilder(configSource, clientSource);
    }

    /**
     * The static path takes every dependency as an argument, so callers that already hold the
     * store and service can skip the providers.
     */
    public static CopyMoveUndoSaver createFilter(boolean flag, String value, CacheStore cacheStore, RemoteResourceService resourceService) {
        return new CopyMoveUndoSaver(flag, value, cacheStore, resourceService);
    }

    /**
     * Both providers are queried on every call, so each new saver gets whatever instances they
     * return at that moment; a provider yielding another type fails here with ClassCastException.
     */
    public CopyMoveUndoSaver resolveFilter(boolean flag, String value) {
        return createFilter(flag, value, (CacheStore) configSource.get(), (RemoteResourceService) clientSource.get());
    }
}
