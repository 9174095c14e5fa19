/*
 * Factory that builds a new ConditionalSyncedFoldersUpdate on each get, pairing a
 * SyncedFoldersRefresher with a RootPathPredicate taken from its two providers. The create
 * overload taking providers builds this factory; the one taking instances builds the update
 * directly, as get does after casting.
 */
package app.provider2;

import dagger.internal.Factory;
import javax.inject.Provider;
import sync.pathfilter.RootPathPredicate;

public final class SessionProvider implements Factory {

    private final Provider syncedFoldersRefresherProvider;
    private final Provider rootPathPredicateProvider;

    public SessionProvider(Provider syncedFoldersRefresherProvider, Provider rootPathPredicateProvider) {
        this.syncedFoldersRefresherProvider = syncedFoldersRefresherProvider;
        this.rootPathPredicateProvider = rootPathPredicateProvider;
    }

    public static SessionProvider create(Provider syncedFoldersRefresherProvider, Provider rootPathPredicateProvider) {
        return new SessionProvider(syncedFoldersRefresherProvider, rootPathPredicateProvider);
    }

    public static ConditionalSyncedFoldersUpdate create(SyncedFoldersRefresher refresher, RootPathPredicate predicate) {
        return new ConditionalSyncedFoldersUpdate(refresher, predicate);
    }

    @Override
    public ConditionalSyncedFoldersUpdate get() {
        return create((SyncedFoldersRefresher) syncedFoldersRefresherProvider.get(),
                (RootPathPredicate) rootPathPredicateProvider.get());
    }
}
