package app.di4;

import app.navigation.state.NavigationStateHolder;

/**
 * Supplies the navigation state holder from the app module alone.
 */
public final class DatabaseFactory implements Ap.e_2 {
    private final AppModule module;

    public DatabaseFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static DatabaseFactory create(AppModule appModule) {
        return new DatabaseFactory(appModule);
    }

    /**
     * Needs only the module; no other dependency is resolved.
     */
    public static NavigationStateHolder provideInstance(AppModule appModule) {
        return (NavigationStateHolder) Ap.h_2.d(appModule.createFormatter());
    }

    @Override
    public NavigationStateHolder get() {
        return provideInstance(this.module);
    }
}
