/*
 * Exposes JobAdapterFactory as IJobAdapterFactory. get() takes an instance from its provider, and
 * the module returns that same object, so the result is exactly what the provider gave, after a
 * null check.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.views.uploadstatus.JobAdapterFactory;
import com.belnonex.evmelix.views.uploadstatus.adapter.IJobAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadModule_ProvideIJobAdapterFactoryFactory implements Factory<IJobAdapterFactory> {
    private final UploadModule module;
    /**
     * Source of the concrete adapter factory. How often it creates a new instance is decided by
     * this provider.
     */
    private final Provider<JobAdapterFactory> factoryProvider;

    public UploadModule_ProvideIJobAdapterFactoryFactory(UploadModule module,
            Provider<JobAdapterFactory> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public IJobAdapterFactory get() {
        return provideIJobAdapterFactory(module, factoryProvider.get());
    }

    public static UploadModule_ProvideIJobAdapterFactoryFactory create(UploadModule module,
            Provider<JobAdapterFactory> factoryProvider) {
        return new UploadModule_ProvideIJobAdapterFactoryFactory(module, factoryProvider);
    }

    /**
     * Static path for a caller holding the concrete factory. The module passes it straight back,
     * and a null result raises a NullPointerException.
     */
    public static IJobAdapterFactory provideIJobAdapterFactory(UploadModule instance,
            JobAdapterFactory jobAdapterFactory) {
        return Preconditions.checkNotNullFromProvides(instance.provideIJobAdapterFactory(jobAdapterFactory));
    }
}
