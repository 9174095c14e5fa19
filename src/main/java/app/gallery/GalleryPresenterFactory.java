package app.gallery;

import app.di.core.PictureRepository;
import app.di.core.PictureRepository2;
import app.colorfilter.ColorFilterMapper;
import app.scan2.DateNameFormatter;

import com.belnonex.evmelix.gallero.screens.gallery.GalleryComponent;
import com.belnonex.evmelix.gallero.screens.gallery.GalleryPresenter;

import views2.ReaderView;

/**
 * Assisted factory: the caller passes the string, and the five providers supply the other
 * presenter dependencies.
 */
public final class GalleryPresenterFactory implements GalleryComponent.GalleryComponentFactory {
    private final javax.inject.Provider dateNameFormatterProvider;
    private final javax.inject.Provider colorFilterMapperProvider;
    private final javax.inject.Provider pictureRepository2Provider;
    private final javax.inject.Provider pictureRepositoryProvider;
    private final javax.inject.Provider readerViewProvider;

    public GalleryPresenterFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5) {
        this.dateNameFormatterProvider = provider;
        this.colorFilterMapperProvider = provider2;
        this.pictureRepository2Provider = provider3;
        this.pictureRepositoryProvider = provider4;
        this.readerViewProvider = provider5;
    }

    public static GalleryPresenterFactory create(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5) {
        return new GalleryPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * The parameter order must match the GalleryPresenter constructor, with the string first.
     */
    public static GalleryPresenter newInstance(String str, DateNameFormatter dateNameFormatter, ColorFilterMapper colorFilterMapper, PictureRepository2 pictureRepository2, PictureRepository pictureRepository, ReaderView readerView) {
        return new GalleryPresenter(str, dateNameFormatter, colorFilterMapper, pictureRepository2, pictureRepository, readerView);
    }

    /**
     * Resolves every provider on each call, so scoping depends on the providers.
     */
    @Override
    public GalleryPresenter create(String pictureId) {
        return get(pictureId);
    }

    public GalleryPresenter get(String str) {
        return newInstance(str, (DateNameFormatter) this.dateNameFormatterProvider.get(), (ColorFilterMapper) this.colorFilterMapperProvider.get(), (PictureRepository2) this.pictureRepository2Provider.get(), (PictureRepository) this.pictureRepositoryProvider.get(), (ReaderView) this.readerViewProvider.get());
    }
}
