/*
 * Supplies the quick-tour item ThumbnailSize to Dagger. get() takes a Context from its provider
 * and passes it, with the stored ThumbnailsModule, to the module's
 * provideQuickTourItemThumbnailSize.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThumbnailsModule_ProvideQuickTourItemThumbnailSizeFactory implements Factory<ThumbnailSize> {
    private final ThumbnailsModule module;
    private final Provider<Context> contextProvider;

    public ThumbnailsModule_ProvideQuickTourItemThumbnailSizeFactory(ThumbnailsModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ThumbnailSize get() {
        return provideQuickTourItemThumbnailSize(module, contextProvider.get());
    }

    public static ThumbnailsModule_ProvideQuickTourItemThumbnailSizeFactory create(ThumbnailsModule module,
            Provider<Context> contextProvider) {
        return new ThumbnailsModule_ProvideQuickTourItemThumbnailSizeFactory(module, contextProvider);
    }

    /**
     * Static path for a caller that already holds a Context. checkNotNullFromProvides throws a
     * NullPointerException if the module returns null, so no null size leaves this method.
     */
    public static ThumbnailSize provideQuickTourItemThumbnailSize(ThumbnailsModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideQuickTourItemThumbnailSize(context));
    }
}
