/*
 * Dagger factory that builds a new Syncer on each get(), pulling a SyncEngine and a Context from
 * its two providers at that moment. The static newSyncer lets generated code construct a Syncer
 * directly without going through the factory.
 */
package app.sync5;

import android.content.Context;

public final class SyncerProvider implements dagger.internal.Factory {
    private final javax.inject.Provider engineProvider;
    private final javax.inject.Provider contextProvider;

    public SyncerProvider(javax.inject.Provider engineProvider,
                          javax.inject.Provider contextProvider) {
        this.engineProvider = engineProvider;
        this.contextProvider = contextProvider;
    }

    public static SyncerProvider create(javax.inject.Provider engineProvider,
                                        javax.inject.Provider contextProvider) {
        return new SyncerProvider(engineProvider, contextProvider);
    }

    public static Syncer newSyncer(SyncEngine engine, Context context) {
        return new Syncer(engine, context);
    }

    @Override
    public Syncer get() {
        // Each provider's value is cast, so a value of the wrong type fails here with
        // ClassCastException.
        return newSyncer(
                (SyncEngine) engineProvider.get(),
                (Context) contextProvider.get());
    }
}
