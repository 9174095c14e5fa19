/*
 * Implements Dagger's Factory for StringResourceProviderImpl. Each get asks the Context provider
 * for a Context and passes it to newInstance, so every get builds a new provider.
 */
package com.belnonex.evmelix.bll.resource_provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringResourceProviderImpl_Factory implements Factory<StringResourceProviderImpl> {
    private final Provider<Context> contextProvider;

    public StringResourceProviderImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public StringResourceProviderImpl get() {
        return newInstance(contextProvider.get());
    }

    public static StringResourceProviderImpl_Factory create(Provider<Context> contextProvider) {
        return new StringResourceProviderImpl_Factory(contextProvider);
    }

    /**
     * Builds the instance directly from a Context, without going through any provider.
     */
    public static StringResourceProviderImpl newInstance(Context context) {
        return new StringResourceProviderImpl(context);
    }
}
