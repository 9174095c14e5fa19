/*
 * Builds ImageFilterPresenter objects by pairing an EditState from the caller with a
 * PictureRepository2 and a ThumbnailView taken from two injected providers. create(EditState)
 * forwards to createFor, which asks both providers for a value on each call and passes the three
 * values to the static newInstance. So each create call builds a new presenter.
 */
package app.filter11;

import javax.inject.Provider;

import app.di.core.PictureRepository2;


import views2.ThumbnailView;

import com.belnonex.evmelix.gallero.screens.filter.FilterComponent;

public final class FilterScreenFactory implements FilterComponent.FilterComponentFactory {

    private final Provider presenterProvider;
    private final Provider dataProvider;

    public FilterScreenFactory(Provider provider0, Provider provider1) {
        this.presenterProvider = provider0;
        this.dataProvider = provider1;
    }

    public static FilterScreenFactory create(Provider provider0, Provider provider1) {
        return new FilterScreenFactory(provider0, provider1);
    }

    public static ImageFilterPresenter newInstance(EditState editState, PictureRepository2 pictureRepository, ThumbnailView thumbnailView) {
        return new ImageFilterPresenter(editState, pictureRepository, thumbnailView);
    }

    @Override
    public ImageFilterPresenter create(EditState initialState) {
        return createFor(initialState);
    }

    public ImageFilterPresenter createFor(EditState editState) {
        // presenterProvider must yield a PictureRepository2 and dataProvider a ThumbnailView; a
        // provider that yields any other type makes the cast throw ClassCastException.
        return newInstance(editState, (PictureRepository2) this.presenterProvider.get(), (ThumbnailView) this.dataProvider.get());
    }
}
