/*
 * Adapts KeyLoaderProvider to KeyLoaderFactory: create passes the item unchanged to createLoader,
 * and createFactoryProvider wraps one such adapter in a Dagger InstanceFactory whose get returns
 * that same adapter.
 */
package app.directory.keys;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.model.ItemInfo;

public final class KeyLoaderFactoryImpl implements KeyLoaderFactory {
    private final KeyLoaderProvider delegate;

    KeyLoaderFactoryImpl(final KeyLoaderProvider delegate) {
        this.delegate = delegate;
    }

    public static Provider createFactoryProvider(final KeyLoaderProvider delegate) {
        return InstanceFactory.create(new KeyLoaderFactoryImpl(delegate));
    }

    @Override
    public KeyLoader create(final ItemInfo item) {
        return this.delegate.createLoader(item);
    }
}
