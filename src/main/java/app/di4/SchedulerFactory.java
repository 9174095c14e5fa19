package app.di4;

import app.filemanager.spacing.FileItemViewFactory;
import app.filter3.ThumbnailLoadableFilter;
import app.image.ImageRequest;
import ui.image.ImageSpec;

/**
 * Builds the file item view factory from a thumbnail filter, an image request and an image spec.
 */
public final class SchedulerFactory implements Ap.e_2 {
    private final ItemViewModule module;

    private final Qr.a_2 provider;

    private final Qr.a_2 secondProvider;

    private final Qr.a_2 thirdProvider;

    public SchedulerFactory(ItemViewModule itemViewModule, Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3) {
        this.module = itemViewModule;
        this.provider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static SchedulerFactory create(ItemViewModule itemViewModule, Qr.a_2 provider, Qr.a_2 provider2, Qr.a_2 provider3) {
        return new SchedulerFactory(itemViewModule, provider, provider2, provider3);
    }

    /**
     * The arguments keep the filter, request, spec order used by the module method.
     */
    public static FileItemViewFactory provideInstance(ItemViewModule itemViewModule, ThumbnailLoadableFilter thumbnailLoadableFilter, ImageRequest imageRequest, ImageSpec imageSpec) {
        return (FileItemViewFactory) Ap.h_2.d(itemViewModule.createFileItemViewFactory(thumbnailLoadableFilter, imageRequest, imageSpec));
    }

    @Override
    public FileItemViewFactory get() {
        return provideInstance(this.module, (ThumbnailLoadableFilter) this.provider.get(), (ImageRequest) this.secondProvider.get(), (ImageSpec) this.thirdProvider.get());
    }
}
