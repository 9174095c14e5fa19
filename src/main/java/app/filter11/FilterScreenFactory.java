package app.filter11;

import Qr.a_2;

import app.di.core.PictureRepository2;

import com.belnonex.evmelix.gallero.screens.filter.FilterScreenPresenter;

import views2.ThumbnailView;

public final class FilterScreenFactory {

    private final a_2 presenterProvider;
    private final a_2 dataProvider;

    public FilterScreenFactory(a_2 provider0, a_2 provider1) {
        this.presenterProvider = provider0;
        this.dataProvider = provider1;
    }

    public static FilterScreenFactory create(a_2 provider0, a_2 provider1) {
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
