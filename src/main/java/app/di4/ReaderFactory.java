/*
 * Produces a Transformer via AppModule.createLinkResolver from a PathProvider drawn from the held
 * provider. Each get() repeats the lookup and the module call, and nothing is kept between calls.
 */
package app.di4;

import app.lifecycle2.Transformer;
import settings.keys.PathProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReaderFactory implements Factory {
    private final AppModule module;

    private final Provider provider;

    public ReaderFactory(AppModule appModule, Provider provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static ReaderFactory create(AppModule appModule, Provider provider) {
        return new ReaderFactory(appModule, provider);
    }

    public static Transformer provideInstance(AppModule appModule, PathProvider pathProvider) {
        return (Transformer) Preconditions.checkNotNullFromProvides(appModule.createLinkResolver(pathProvider));
    }

    @Override
    public Transformer get() {
        // The provider must yield a PathProvider; any other type fails at this cast.
        return provideInstance(this.module, (PathProvider) this.provider.get());
    }
}
