/*
 * Sets the presenter field of LoadablePicturePreview from a provider; injectMembers fetches one
 * presenter per call and passes it to a static setter that writes the package-private field.
 */
package com.belnonex.evmelix.picture_viewer.loadablepreview;

import com.belnonex.evmelix.core.activity.pictureviewer.loadablepreview.LoadablePicturePreviewPresenter;
import com.belnonex.evmelix.picture_viewer.image_loader.FilesImagePreviewLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadablePicturePreview_MembersInjector implements MembersInjector<LoadablePicturePreview> {
    /**
     * Typed to the presenter over FilesImagePreviewLoader, matching the field it fills.
     */
    private final Provider<LoadablePicturePreviewPresenter<FilesImagePreviewLoader>> presenterProvider;

    public LoadablePicturePreview_MembersInjector(Provider<LoadablePicturePreviewPresenter<FilesImagePreviewLoader>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoadablePicturePreview> create(Provider<LoadablePicturePreviewPresenter<FilesImagePreviewLoader>> presenterProvider) {
        return new LoadablePicturePreview_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoadablePicturePreview instance) {
        // A new get() per injected view; whether views share a presenter depends on the provider's
        // scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LoadablePicturePreview instance, LoadablePicturePreviewPresenter<FilesImagePreviewLoader> presenter) {
        instance.presenter = presenter;
    }
}
