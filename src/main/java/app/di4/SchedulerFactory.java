/*
 * Assembles a FileItemViewFactory from ItemViewModule.createFileItemViewFactory, which takes a
 * ThumbnailLoadableFilter, an ImageRequest and an ImageSpec. get() pulls each argument from its
 * own stored provider in that order, so the three providers must reach the constructor in the same
 * order.
 */
package app.di4;

import app.filemanager.spacing.FileItemViewFactory;
import app.filter3.ThumbnailLoadableFilter;
import app.image.ImageRequest;
import ui.image.ImageSpec;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SchedulerFactory implements Factory {
    private final ItemViewModule module;

    private final Provider provider;

    /**
     * Second provider, read for the ImageRequest argument.
     */
    private final Provider secondProvider;

    /**
     * Third provider, read for the ImageSpec argument.
     */
    private final Provider thirdProvider;

    public SchedulerFactory(ItemViewModule itemViewModule, Provider provider, Provider provider2, Provider provider3) {
        this.module = itemViewModule;
        this.provider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static SchedulerFactory create(ItemViewModule itemViewModule, Provider provider, Provider provider2, Provider provider3) {
        return new SchedulerFactory(itemViewModule, provider, provider2, provider3);
    }

    public static FileItemViewFactory provideInstance(ItemViewModule itemViewModule, ThumbnailLoadableFilter thumbnailLoadableFilter, ImageRequest imageRequest, ImageSpec imageSpec) {
        return (FileItemViewFactory) Preconditions.checkNotNullFromProvides(itemViewModule.createFileItemViewFactory(thumbnailLoadableFilter, imageRequest, imageSpec));
    }

    @Override
    public FileItemViewFactory get() {
        // The providers are read left to right: provider, then secondProvider, then thirdProvider.
        // If two are swapped at construction, the matching cast fails with ClassCastException.
        return provideInstance(this.module, (ThumbnailLoadableFilter) this.provider.get(), (ImageRequest) this.secondProvider.get(), (ImageSpec) this.thirdProvider.get());
    }
}
