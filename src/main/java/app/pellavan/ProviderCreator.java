/*
 * Adapts ItemFactory to the Creator interface. create forwards the file and the list to
 * ItemFactory.get, which adds the tracker. createProvider wraps a single ProviderCreator in an
 * InstanceFactory, which hands back that same instance each time.
 */
package app.pellavan;

import app.dormerel.GardaroFile;

import java.util.List;
import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class ProviderCreator implements Creator {
    private final ItemFactory provider;

    ProviderCreator(ItemFactory provider) {
        this.provider = provider;
    }

    public static Provider createProvider(ItemFactory provider) {
        return InstanceFactory.create(new ProviderCreator(provider));
    }

    @Override
    public SessionIdCollector create(GardaroFile itemType, List onBackPressedDispatcher) {
        return this.provider.get(itemType, onBackPressedDispatcher);
    }
}
