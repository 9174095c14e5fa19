/*
 * Supplies an ItemViewFactory from ItemViewModule.createItemViewFactory, with an ImageRequest and
 * an ImageSpec drawn from two stored providers on each get(). A null result throws
 * NullPointerException before the cast.
 */
package app.di4;

import app.image.ImageRequest;
import app.itemview.ItemViewFactory;
import ui.image.ImageSpec;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncStoreFactory implements Factory {
    private final ItemViewModule module;

    private final Provider provider;

    /**
     * Supplies the ImageSpec, while provider supplies the ImageRequest, matching the constructor's
     * argument order.
     */
    private final Provider secondProvider;

    public SyncStoreFactory(ItemViewModule itemViewModule, Provider provider, Provider provider2) {
        this.module = itemViewModule;
        this.provider = provider;
        this.secondProvider = provider2;
    }

    public static SyncStoreFactory create(ItemViewModule itemViewModule, Provider provider, Provider provider2) {
        return new SyncStoreFactory(itemViewModule, provider, provider2);
    }

    public static ItemViewFactory provideInstance(ItemViewModule itemViewModule, ImageRequest imageRequest, ImageSpec imageSpec) {
        return (ItemViewFactory) Preconditions.checkNotNullFromProvides(itemViewModule.createItemViewFactory(imageRequest, imageSpec));
    }

    @Override
    public ItemViewFactory get() {
        // Each get() queries both providers again and calls the module afresh; no ItemViewFactory
        // is kept here.
        return provideInstance(this.module, (ImageRequest) this.provider.get(), (ImageSpec) this.secondProvider.get());
    }
}
