package app.di4;

import app.filter4.Predicate;
import inject.Factory;
import inject.ProvisionChecks;

/**
 * Factory for the Predicate from NetworkModule. It has no inputs beyond the module.
 */
public final class NavigatorFactory implements Factory {
    private final NetworkModule module;

    public NavigatorFactory(NetworkModule module) {
        this.module = module;
    }

    public static NavigatorFactory create(NetworkModule module) {
        return new NavigatorFactory(module);
    }

    public static Predicate provideNavigator(NetworkModule instance) {
        // A null from providePredicate fails here.
        return (Predicate) ProvisionChecks.checkNotNull(instance.providePredicate());
    }

    @Override
    public Predicate get() {
        return provideNavigator(module);
    }
}
