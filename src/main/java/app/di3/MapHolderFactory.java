/*
 * Dagger factory that builds a new ViewModelFactory on each get, from the Map supplied by the
 * injected Provider.
 */
package app.di3;

import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapHolderFactory implements Factory {
    private final Provider provider;

    public MapHolderFactory(Provider provider) {
        this.provider = provider;
    }

    public static MapHolderFactory of(Provider provider) {
        return new MapHolderFactory(provider);
    }

    public static ViewModelFactory fromMap(Map map) {
        return new ViewModelFactory(map);
    }

    @Override
    public ViewModelFactory get() {
        // The raw provider's value is cast to Map, so any other type fails here with
        // ClassCastException.
        return fromMap((Map) provider.get());
    }
}
