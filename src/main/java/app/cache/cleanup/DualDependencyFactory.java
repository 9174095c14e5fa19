/*
 * Builds a CacheCleanerComposite from a FirstConsumer and a SecondConsumer. get() pulls one value
 * from each injected javax.inject provider, first then second, and passes both to the static
 * create, which callers holding both consumers can also call directly.
 */
package app.cache.cleanup;

import factory.Provider;

public final class DualDependencyFactory implements Provider<CacheCleanerComposite> {
    private final javax.inject.Provider<FirstConsumer> firstProvider;

    private final javax.inject.Provider<SecondConsumer> secondProvider;

    public DualDependencyFactory(javax.inject.Provider<FirstConsumer> firstProvider, javax.inject.Provider<SecondConsumer> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static DualDependencyFactory of(javax.inject.Provider<FirstConsumer> firstProvider, javax.inject.Provider<SecondConsumer> secondProvider) {
        return new DualDependencyFactory(firstProvider, secondProvider);
    }

    public static CacheCleanerComposite create(FirstConsumer firstConsumer, SecondConsumer secondConsumer) {
        return new CacheCleanerComposite(firstConsumer, secondConsumer);
    }

    @Override
    public CacheCleanerComposite get() {
        // Both providers are asked again on every call, so nothing is cached here and each call
        // yields a new composite.
        return create(firstProvider.get(), secondProvider.get());
    }
}
