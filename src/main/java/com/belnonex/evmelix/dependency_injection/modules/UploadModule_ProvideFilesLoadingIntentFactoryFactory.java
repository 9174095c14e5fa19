/*
 * Supplies the FilesLoadingIntentFactory. It resolves a Context and passes it to UploadModule,
 * which builds intents aimed at ProgressDisplayViewService, and the result must not be null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingIntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadModule_ProvideFilesLoadingIntentFactoryFactory implements Factory<FilesLoadingIntentFactory> {
    private final UploadModule module;
    private final Provider<Context> contextProvider;

    public UploadModule_ProvideFilesLoadingIntentFactoryFactory(UploadModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FilesLoadingIntentFactory get() {
        return provideFilesLoadingIntentFactory(module, contextProvider.get());
    }

    public static UploadModule_ProvideFilesLoadingIntentFactoryFactory create(UploadModule module,
            Provider<Context> contextProvider) {
        return new UploadModule_ProvideFilesLoadingIntentFactoryFactory(module, contextProvider);
    }

    /**
     * Static variant taking an already resolved Context, with the same null check on the module's
     * result.
     */
    public static FilesLoadingIntentFactory provideFilesLoadingIntentFactory(UploadModule instance,
            Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideFilesLoadingIntentFactory(context));
    }
}
