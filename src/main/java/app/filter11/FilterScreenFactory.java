package app.filter11;

import javax.inject.Provider;

import app.di.core.PictureRepository2;

import com.belnonex.evmelix.gallero.screens.filter.FilterScreenPresenter;

import views2.ThumbnailView;

public final class FilterScreenFactory {

    private final Provider presenterProvider;
    private final Provider dataProvider;

    public FilterScreenFactory(Provider provider0, Provider provider1) {
        this.presenterProvider = provider0;
        this.dataProvider = provider1;
    }

    public static FilterScreenFactory create(Provider provider0, Provider provider1) {
        return new FilterScreenFactory(provider0, provider1);
    }

    public static FilterScreenPresenter newInstance(EditState editState, PictureRepository2 pictureRepository, ThumbnailView thumbnailView) {
        return new FilterScreenPresenter(editState, pictureRepository, thumbnailView);
    }

    /**
     * Only the edit state comes from the caller; both other dependencies are read from providers
     * on every call.
     */
    public FilterScreenPresenter createFor(EditState editState) {
        // Despite its name, presenterProvider supplies the repository, and dataProvider supplies
        // the thumbnail view.
        return newInstance(editState, (PictureRepository2) this.presenterProvider.get(), (ThumbnailView) this.dataProvider.get());
    }
}
