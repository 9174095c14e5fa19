/*
 * Follows the same Dagger factory pattern as the predicate factories: create() wraps a
 * path-provider Provider, and the static newInstance() performs the constructor call. Both get()
 * and outside code can call newInstance() without holding a Provider.
 */
package com.belnonex.evmelix.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for EvmelixPathUtilsImpl: every get() builds a new instance from the current path
 * provider.
 */
public final class EvmelixPathUtilsImpl_Factory implements Factory<EvmelixPathUtilsImpl> {
    /**
     * Not resolved at construction; each get() asks this Provider again, so whether instances
     * share one path provider depends on that binding's scope.
     */
    private final Provider<EvmelixPathProvider> pathProvider;

    public EvmelixPathUtilsImpl_Factory(Provider<EvmelixPathProvider> pathProvider) {
        this.pathProvider = pathProvider;
    }

    @Override
    public EvmelixPathUtilsImpl get() {
        return newInstance(pathProvider.get());
    }

    public static EvmelixPathUtilsImpl_Factory create(Provider<EvmelixPathProvider> pathProvider) {
        return new EvmelixPathUtilsImpl_Factory(pathProvider);
    }

    public static EvmelixPathUtilsImpl newInstance(EvmelixPathProvider pathProvider) {
        return new EvmelixPathUtilsImpl(pathProvider);
    }
}
