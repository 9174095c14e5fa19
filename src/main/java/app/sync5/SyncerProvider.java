package app.sync5;

import android.content.Context;

public final class SyncerProvider implements Ap.e_2 {
    private final Qr.a_2 engineProvider;
    private final Qr.a_2 contextProvider;

    public SyncerProvider(Qr.a_2 engineProvider,
                          Qr.a_2 contextProvider) {
        this.engineProvider = engineProvider;
        this.contextProvider = contextProvider;
    }

    public static SyncerProvider create(Qr.a_2 engineProvider,
                                        Qr.a_2 contextProvider) {
        return new SyncerProvider(engineProvider, contextProvider);
    }

    public static Syncer newSyncer(SyncEngine engine, Context context) {
        return new Syncer(engine, context);
    }

    /**
     * Builds a new Syncer per call from whatever the providers return then; the casts fail if they
     * return other types.
     */
    @Override
    public Syncer get() {
        return newSyncer(
                (SyncEngine) engineProvider.get(),
                (Context) contextProvider.get());
    }
}
