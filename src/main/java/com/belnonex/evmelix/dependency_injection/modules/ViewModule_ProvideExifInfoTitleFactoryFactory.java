/*
 * Turns ViewModule.provideExifInfoTitleFactory into a Factory<ExifInfoTitleFactory> that depends
 * on an EvmelixPathProvider. The static method serves get() and also lets callers that already
 * have a path provider build a title factory without creating this factory.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.views.picturegallery.ExifInfoTitleFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideExifInfoTitleFactoryFactory implements Factory<ExifInfoTitleFactory> {
    private final ViewModule module;
    /**
     * Kept as a Provider so the path provider is looked up on each get() call. Whether that yields
     * one shared EvmelixPathProvider or new ones depends on its own binding.
     */
    private final Provider<EvmelixPathProvider> evmelixPathProvider;


    public ViewModule_ProvideExifInfoTitleFactoryFactory(ViewModule module, Provider<EvmelixPathProvider> evmelixPathProvider) {
        this.module = module;
        this.evmelixPathProvider = evmelixPathProvider;
    }


    @Override
    public ExifInfoTitleFactory get() {
        // A EvmelixPathProvider is resolved from its provider on each call and passed to the
        // module, and a new FileExifInfoTitleFactory is built every time.
        ExifInfoTitleFactory result = provideExifInfoTitleFactory(module, evmelixPathProvider.get());
        return result;
    }

    public static ViewModule_ProvideExifInfoTitleFactoryFactory create(ViewModule module,
                                                                       Provider<EvmelixPathProvider> evmelixPathProvider) {
        return new ViewModule_ProvideExifInfoTitleFactoryFactory(module, evmelixPathProvider);
    }

    /**
     * Static entry point that takes an already-resolved EvmelixPathProvider.
     */
    public static ExifInfoTitleFactory provideExifInfoTitleFactory(ViewModule instance,
                                                                   EvmelixPathProvider evmelixPathProvider) {
        // A null from the module causes an exception here, before any caller receives it.
        return Preconditions.checkNotNullFromProvides(instance.provideExifInfoTitleFactory(evmelixPathProvider));
    }
}
