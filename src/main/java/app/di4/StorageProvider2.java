package app.di4;

import android.content.Context;

import app.background.WatcherController;

/**
 * Factory for a WatcherController built from an Android Context.
 */
public final class StorageProvider2
    implements Ap.e_2 {

    private final AppModule coreComponent;

    private final Qr.a_2 contextProvider;

    public StorageProvider2(AppModule coreComponent,
            Qr.a_2 contextProvider) {
        this.coreComponent = coreComponent;
        this.contextProvider = contextProvider;
    }

    public static StorageProvider2 create(AppModule coreComponent,
            Qr.a_2 contextProvider) {
        return new StorageProvider2(coreComponent, contextProvider);
    }

    public static WatcherController provideStorage(AppModule instance,
            Context context) {
        // Which Context gets passed depends on what contextProvider supplies.
        return Ap.h_2.d(instance.createSessionStore(context));
    }

    @Override
    public WatcherController get() {
        // The Context is fetched again on every get().
        return provideStorage(coreComponent, (Context) contextProvider.get());
    }
}
