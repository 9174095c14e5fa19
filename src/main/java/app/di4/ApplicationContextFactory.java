/*
 * Resolves the Application from its provider and hands it to AppModule.provideContext, returning
 * that Context; a null result fails at once in Dagger's not-null check.
 */
package app.di4;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory {
    private final AppModule module;
    private final Provider applicationProvider;

    public ApplicationContextFactory(AppModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationContextFactory create(AppModule module, Provider applicationProvider) {
        return new ApplicationContextFactory(module, applicationProvider);
    }

    @Override
    public Context get() {
        // The provider is raw, so the type is checked only by this cast; a provider that yields
        // anything but an Application throws ClassCastException on every get.
        return provide(this.module, (Application) this.applicationProvider.get());
    }

    public static Context provide(AppModule instance, Application application) {
        return (Context) Preconditions.checkNotNullFromProvides(instance.provideContext(application));
    }
}
