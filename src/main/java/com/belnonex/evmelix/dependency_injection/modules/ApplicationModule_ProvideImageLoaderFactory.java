/*
 * Supplies an ImageLoader that ApplicationModule builds from a Context. get() fetches the Context
 * from its provider each time and passes it on through the static provideImageLoader, which
 * rejects a null result.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.image.loading.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {

    private final ApplicationModule module;

    /**
     * Held as a provider so the Context is looked up at get() time rather than when the factory is
     * created.
     */
    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideImageLoaderFactory(final ApplicationModule aModule,
                                                       final Provider<Context> aContextProvider) {
        module = aModule;
        contextProvider = aContextProvider;
    }

    @Override
    public ImageLoader get() {
        return provideImageLoader(module, contextProvider.get());
    }

    public static ApplicationModule_ProvideImageLoaderFactory create(final ApplicationModule aModule,
                                                                     final Provider<Context> aContextProvider) {
        return new ApplicationModule_ProvideImageLoaderFactory(aModule, aContextProvider);
    }

    public static ImageLoader provideImageLoader(final ApplicationModule aModule, final Context aContext) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(aModule.provideImageLoader(aContext));
    }
}
