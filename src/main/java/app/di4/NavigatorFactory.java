/*
 * Supplies the Predicate made by NetworkModule.providePredicate on the module given at
 * construction. get() calls it afresh each time, and a null predicate throws NullPointerException.
 */
package app.di4;

import app.filter4.Predicate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory {
    private final NetworkModule module;

    public NavigatorFactory(NetworkModule module) {
        this.module = module;
    }

    public static NavigatorFactory create(NetworkModule module) {
        return new NavigatorFactory(module);
    }

    public static Predicate provideNavigator(NetworkModule instance) {
        return (Predicate) Preconditions.checkNotNull(instance.providePredicate());
    }

    @Override
    public Predicate get() {
        return provideNavigator(module);
    }
}
