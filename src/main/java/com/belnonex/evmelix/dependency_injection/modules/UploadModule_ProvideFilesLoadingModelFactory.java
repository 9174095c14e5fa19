/*
 * Supplies FilesLoadingModel<ProgressDisplayViewService> by resolving a Context and a
 * FilesLoadingIntentFactory and passing both to UploadModule, which wraps them in a
 * FilesLoadingServiceModel. The intent factory arrives through its own provider, so its binding
 * must be resolvable whenever get() runs. The module's result is checked for null.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingIntentFactory;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadModule_ProvideFilesLoadingModelFactory implements Factory<FilesLoadingModel<ProgressDisplayViewService>> {
    private final UploadModule module;
    private final Provider<Context> contextProvider;
    /**
     * Yields the intent factory that the model uses, typically the one from the intent-factory
     * binding in UploadModule.
     */
    private final Provider<FilesLoadingIntentFactory> filesLoadingIntentFactoryProvider;

    public UploadModule_ProvideFilesLoadingModelFactory(UploadModule module,
            Provider<Context> contextProvider,
            Provider<FilesLoadingIntentFactory> filesLoadingIntentFactoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.filesLoadingIntentFactoryProvider = filesLoadingIntentFactoryProvider;
    }

    @Override
    public FilesLoadingModel<ProgressDisplayViewService> get() {
        return provideFilesLoadingModel(module, contextProvider.get(), filesLoadingIntentFactoryProvider.get());
    }

    public static UploadModule_ProvideFilesLoadingModelFactory create(UploadModule module,
            Provider<Context> contextProvider,
            Provider<FilesLoadingIntentFactory> filesLoadingIntentFactoryProvider) {
        return new UploadModule_ProvideFilesLoadingModelFactory(module, contextProvider, filesLoadingIntentFactoryProvider);
    }

    /**
     * Static path for resolved arguments. They must be passed as context, then intent factory; a
     * null model becomes a NullPointerException.
     */
    public static FilesLoadingModel<ProgressDisplayViewService> provideFilesLoadingModel(UploadModule instance,
            Context context, FilesLoadingIntentFactory loadingIntentFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideFilesLoadingModel(context, loadingIntentFactory));
    }
}
