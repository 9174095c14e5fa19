package app.provider2;

import dagger.internal.Factory;
import javax.inject.Provider;
import sync.pathfilter.RootPathPredicate;

public final class SessionProvider implements Factory {

    private final Provider sourceProvider;
    private final Provider helperProvider;

    public SessionProvider(Provider sp, Provider hp) {
        this.sourceProvider = sp;
        this.helperProvider = hp;
    }

    public static SessionProvider create(Provider sp, Provider hp) {
        return new SessionProvider(sp, hp);
    }

    public static ConditionalSyncedFoldersUpdate create(SyncedFoldersRefresher refresher, RootPathPredicate predicate) {
        return new ConditionalSyncedFoldersUpdate(refresher, predicate);
    }

    @Override
    public ConditionalSyncedFoldersUpdate get() {
        return create((SyncedFoldersRefresher) sourceProvider.get(),
                (RootPathPredicate) helperProvider.get());
    }
}
