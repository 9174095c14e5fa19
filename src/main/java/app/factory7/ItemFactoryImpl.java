package app.factory7;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Exposes an ItemBuilder as an ItemFactory, so callers can supply only the path while the other
 * dependencies come from the builder.
 */
public final class ItemFactoryImpl implements ItemFactory {
    private final ItemBuilder builder;

    ItemFactoryImpl(ItemBuilder builder) {
        this.builder = builder;
    }

    public static Provider provide(ItemBuilder builder) {
        // The factory is handed out wrapped by InstanceFactory, not as the bare instance.
        return InstanceFactory.create(new ItemFactoryImpl(builder));
    }

    @Override
    public ZipProxyFileCallback create(String path) {
        return builder.build(path);
    }
}
