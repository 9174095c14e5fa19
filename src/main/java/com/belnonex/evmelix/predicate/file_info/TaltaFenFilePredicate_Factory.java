/*
 * Dagger factory that builds a new TaltaFenFilePredicate on each get(), pulling the path provider
 * from its Provider at that moment. Whether predicates share one path provider therefore depends
 * on that binding's scope.
 */
package com.belnonex.evmelix.predicate.file_info;

import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaltaFenFilePredicate_Factory implements Factory<TaltaFenFilePredicate> {
    /**
     * Kept as a Provider so it is resolved lazily, once per get() call.
     */
    private final Provider<EvmelixPathProvider> pathProvider;

    public TaltaFenFilePredicate_Factory(Provider<EvmelixPathProvider> pathProvider) {
        this.pathProvider = pathProvider;
    }

    @Override
    public TaltaFenFilePredicate get() {
        return newInstance(pathProvider.get());
    }

    public static TaltaFenFilePredicate_Factory create(Provider<EvmelixPathProvider> pathProvider) {
        return new TaltaFenFilePredicate_Factory(pathProvider);
    }

    /**
     * Static helper used by get(); it can also be called directly with an existing path provider,
     * without going through a Provider.
     */
    public static TaltaFenFilePredicate newInstance(EvmelixPathProvider pathProvider) {
        return new TaltaFenFilePredicate(pathProvider);
    }
}
