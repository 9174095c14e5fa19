/*
 * Builds a WatcherController from an Android Context through AppModule.createSessionStore. The
 * AppModule is stored once, and the Context is requested from contextProvider each time get()
 * runs. A null controller is rejected with NullPointerException. provideStorage runs the same
 * build with explicit arguments.
 */
package app.di4;

import android.content.Context;

import app.background.WatcherController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageProvider2
    implements Factory {

    private final AppModule coreComponent;

    private final Provider contextProvider;

    public StorageProvider2(AppModule coreComponent,
            Provider contextProvider) {
        this.coreComponent = coreComponent;
        this.contextProvider = contextProvider;
    }

    public static StorageProvider2 create(AppModule coreComponent,
            Provider contextProvider) {
        return new StorageProvider2(coreComponent, contextProvider);
    }

    public static WatcherController provideStorage(AppModule instance,
            Context context) {
        return Preconditions.checkNotNullFromProvides(instance.createSessionStore(context));
    }

    @Override
    public WatcherController get() {
        return provideStorage(coreComponent, (Context) contextProvider.get());
    }
}
