/*
 * Assembles a LoadFolderUseCase from five wrapped providers, asking each one again on every get,
 * so every call yields a new use case.
 */
package app.directory.loader;

import javax.inject.Provider;

import app.provider2.ConditionalSyncedFoldersUpdate;

public final class HandlerProvider implements factory.Provider {
    private final Provider sourceA;
    private final Provider sourceB;
    private final Provider sourceC;
    private final Provider sourceD;
    private final Provider sourceE;

    public HandlerProvider(Provider sourceA, Provider sourceB, Provider sourceC, Provider sourceD, Provider sourceE) {
        this.sourceA = sourceA;
        this.sourceB = sourceB;
        this.sourceC = sourceC;
        this.sourceD = sourceD;
        this.sourceE = sourceE;
    }

    public static HandlerProvider of(Provider sourceA, Provider sourceB, Provider sourceC, Provider sourceD, Provider sourceE) {
        return new HandlerProvider(sourceA, sourceB, sourceC, sourceD, sourceE);
    }

    public static LoadFolderUseCase create(LoadFolderFromCacheByCollatedName cacheByCollatedName, LoadFolderFromCache cache, LoadFolderFromNetwork network, UpdateFolderInCache updateInCache, ConditionalSyncedFoldersUpdate syncedFoldersUpdate) {
        return new LoadFolderUseCase(cacheByCollatedName, cache, network, updateInCache, syncedFoldersUpdate);
    }

    @Override
    public LoadFolderUseCase get() {
        // Providers map by position: sourceA gives the collated-name cache loader, B the cache
        // loader, C the network loader, D the cache updater and E the synced-folders update.
        // Passing them to of in another order fails only here, with ClassCastException.
        return create((LoadFolderFromCacheByCollatedName) sourceA.get(), (LoadFolderFromCache) sourceB.get(), (LoadFolderFromNetwork) sourceC.get(), (UpdateFolderInCache) sourceD.get(), (ConditionalSyncedFoldersUpdate) sourceE.get());
    }
}
