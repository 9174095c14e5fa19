/*
 * Factory for GalleryPresenter objects that need one value at call time, the picture id. The
 * formatter, color filter mapper, both picture repositories and the reader view come from
 * providers stored at construction. create just forwards to get. On every call, get pulls a fresh
 * value from each of the five providers and passes them to newInstance with the id first. Every
 * call therefore returns a new presenter, and only the id differs between calls made with the same
 * bindings.
 */
package app.gallery;

import app.di.core.PictureRepository;
import app.di.core.PictureRepository2;
import app.colorfilter.ColorFilterMapper;
import app.scan2.DateNameFormatter;

import com.belnonex.evmelix.gallero.screens.gallery.GalleryComponent;
import com.belnonex.evmelix.gallero.screens.gallery.GalleryPresenter;

import views2.ReaderView;

public final class GalleryPresenterFactory implements GalleryComponent.GalleryComponentFactory {
    private final javax.inject.Provider dateNameFormatterProvider;
    private final javax.inject.Provider colorFilterMapperProvider;
    private final javax.inject.Provider pictureRepository2Provider;
    private final javax.inject.Provider pictureRepositoryProvider;
    private final javax.inject.Provider readerViewProvider;

    public GalleryPresenterFactory(javax.inject.Provider dateNameFormatterProvider, javax.inject.Provider colorFilterMapperProvider, javax.inject.Provider pictureRepository2Provider, javax.inject.Provider pictureRepositoryProvider, javax.inject.Provider readerViewProvider) {
        this.dateNameFormatterProvider = dateNameFormatterProvider;
        this.colorFilterMapperProvider = colorFilterMapperProvider;
        this.pictureRepository2Provider = pictureRepository2Provider;
        this.pictureRepositoryProvider = pictureRepositoryProvider;
        this.readerViewProvider = readerViewProvider;
    }

    public static GalleryPresenterFactory create(javax.inject.Provider dateNameFormatterProvider, javax.inject.Provider colorFilterMapperProvider, javax.inject.Provider pictureRepository2Provider, javax.inject.Provider pictureRepositoryProvider, javax.inject.Provider readerViewProvider) {
        return new GalleryPresenterFactory(dateNameFormatterProvider, colorFilterMapperProvider, pictureRepository2Provider, pictureRepositoryProvider, readerViewProvider);
    }

    public static GalleryPresenter newInstance(String pictureId, DateNameFormatter dateNameFormatter, ColorFilterMapper colorFilterMapper, PictureRepository2 pictureRepository2, PictureRepository pictureRepository, ReaderView readerView) {
        return new GalleryPresenter(pictureId, dateNameFormatter, colorFilterMapper, pictureRepository2, pictureRepository, readerView);
    }

    @Override
    public GalleryPresenter create(String pictureId) {
        // Implements the GalleryComponent factory method by delegating, so both entry points build
        // presenters the same way.
        return get(pictureId);
    }

    public GalleryPresenter get(String pictureId) {
        // The provider values are cast from raw types in the order the GalleryPresenter
        // constructor expects. A wrong binding fails here with ClassCastException.
        return newInstance(pictureId, (DateNameFormatter) this.dateNameFormatterProvider.get(), (ColorFilterMapper) this.colorFilterMapperProvider.get(), (PictureRepository2) this.pictureRepository2Provider.get(), (PictureRepository) this.pictureRepositoryProvider.get(), (ReaderView) this.readerViewProvider.get());
    }
}
