package app.di4;

import app.image.ImageRequest;
import app.itemview.ItemViewFactory;
import ui.image.ImageSpec;

/**
 * Builds the second item view factory from an image request and an image spec.
 */
public final class SyncFactory implements Ap.e_2 {
    private final ItemViewModule module;

    private final Qr.a_2 provider;

    private final Qr.a_2 secondProvider;

    public SyncFactory(ItemViewModule itemViewModule, Qr.a_2 provider, Qr.a_2 provider2) {
        this.module = itemViewModule;
        this.provider = provider;
        this.secondProvider = provider2;
    }

    public static SyncFactory create(ItemViewModule itemViewModule, Qr.a_2 provider, Qr.a_2 provider2) {
        return new SyncFactory(itemViewModule, provider, provider2);
    }

    /**
     * Calls createSecondItemViewFactory, unlike SyncStoreFactory, which keeps both bindings apart.
     */
    public static ItemViewFactory provideInstance(ItemViewModule itemViewModule, ImageRequest imageRequest, ImageSpec imageSpec) {
        return (ItemViewFactory) Ap.h_2.d(itemViewModule.createSecondItemViewFactory(imageRequest, imageSpec));
    }

    @Override
    public ItemViewFactory get() {
        return provideInstance(this.module, (ImageRequest) this.provider.get(), (ImageSpec) this.secondProvider.get());
    }
}
