/*
 * Provides a NavigationStateHolder from AppModule.createFormatter. Its only input is the module
 * kept by the constructor, so every get() repeats that call, and a null return throws
 * NullPointerException.
 */
package app.di4;

import app.navigation.state.NavigationStateHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory {
    private final AppModule module;

    public DatabaseFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static DatabaseFactory create(AppModule appModule) {
        return new DatabaseFactory(appModule);
    }

    public static NavigationStateHolder provideInstance(AppModule appModule) {
        return (NavigationStateHolder) Preconditions.checkNotNullFromProvides(appModule.createFormatter());
    }

    @Override
    public NavigationStateHolder get() {
        return provideInstance(this.module);
    }
}
