/*
 * Dagger factory that builds a new ActivityViewModelFactory on each get, from the Map supplied by
 * the injected Provider.
 */
package app.di3;

import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapAdapterFactory implements Factory {
    private final Provider provider;

    public MapAdapterFactory(Provider provider) {
        this.provider = provider;
    }

    public static MapAdapterFactory of(Provider provider) {
        return new MapAdapterFactory(provider);
    }

    public static ActivityViewModelFactory fromMap(Map map) {
        return new ActivityViewModelFactory(map);
    }

    @Override
    public ActivityViewModelFactory get() {
        // The provider is raw, so its value is cast to Map; a non-Map value fails here with
        // ClassCastException.
        return fromMap((Map) provider.get());
    }
}
