/*
 * Dagger factory that builds a new RemoteFilePredicate on each get(), pulling the path provider
 * from its Provider at that moment. Whether predicates share one path provider therefore depends
 * on the scope of that binding.
 */
package com.belnonex.evmelix.predicate.file_info;

import com.belnonex.evmelix.provider.EvmelixPathProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteFilePredicate_Factory implements Factory<RemoteFilePredicate> {
    /**
     * Held as a Provider rather than an instance, so the binding is not resolved until get() runs.
     */
    private final Provider<EvmelixPathProvider> pathProvider;

    public RemoteFilePredicate_Factory(
            Provider<EvmelixPathProvider> pathProvider) {
        this.pathProvider = pathProvider;
    }

    @Override
    public RemoteFilePredicate get() {
        return newInstance(pathProvider.get());
    }

    public static RemoteFilePredicate_Factory create(Provider<EvmelixPathProvider> pathProvider) {
        return new RemoteFilePredicate_Factory(pathProvider);
    }

    /**
     * Static helper that get() delegates to; because it sits in the same package, it can call the
     * predicate's package-private constructor.
     */
    public static RemoteFilePredicate newInstance(EvmelixPathProvider pathProvider) {
        return new RemoteFilePredicate(pathProvider);
    }
}
