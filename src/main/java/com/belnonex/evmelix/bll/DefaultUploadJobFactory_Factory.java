/*
 * Supplies DefaultUploadJobFactory instances to Dagger from a context provider and a
 * BackgroundJobFactory provider. get reads both providers on each call and builds a new object
 * through newInstance, so nothing is cached here. create only wraps the providers, and newInstance
 * builds one from values the caller already has.
 */
package com.belnonex.evmelix.bll;

import android.content.Context;

import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUploadJobFactory_Factory implements Factory<DefaultUploadJobFactory> {
    private final Provider<Context> contextProvider;

    private final Provider<BackgroundJobFactory> backgroundJobFactoryProvider;

    public DefaultUploadJobFactory_Factory(Provider<Context> contextProvider, Provider<BackgroundJobFactory> backgroundJobFactoryProvider) {
        this.contextProvider = contextProvider;
        this.backgroundJobFactoryProvider = backgroundJobFactoryProvider;
    }

    @Override
    public DefaultUploadJobFactory get() {
        // The providers are read in constructor argument order, context first.
        return newInstance(contextProvider.get(), backgroundJobFactoryProvider.get());
    }

    public static DefaultUploadJobFactory_Factory create(Provider<Context> contextProvider, Provider<BackgroundJobFactory> backgroundJobFactoryProvider) {
        return new DefaultUploadJobFactory_Factory(contextProvider, backgroundJobFactoryProvider);
    }

    public static DefaultUploadJobFactory newInstance(Context context, BackgroundJobFactory backgroundJobFactory) {
        return new DefaultUploadJobFactory(context, backgroundJobFactory);
    }
}
