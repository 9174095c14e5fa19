/*
 * Picture viewer slice of the graph: members injection for the viewer activity, its two
 * presenters, the source factory, the search source provider, the preview and image loader
 * classes, and the meta info provider.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.picture_viewer.image_loader.FilesImagePreviewLoader;
import com.belnonex.evmelix.picture_viewer.loadablepreview.LoadablePicturePreview;
import com.belnonex.evmelix.picture_viewer.presentation.FilesPicturesViewerPresenter;
import com.belnonex.evmelix.picture_viewer.presentation.PicturePreviewerPresenter;
import com.belnonex.evmelix.picture_viewer.presentation.PicturesViewerActivity;
import com.belnonex.evmelix.picture_viewer.source_provider.PictureViewerSourceFactory;
import com.belnonex.evmelix.picture_viewer.source_provider.SearchPictureViewerSourceProvider;
import com.belnonex.evmelix.views.picturegallery.PictureMetaInfoProvider;

public interface PictureViewerComponent {

    void inject(PicturesViewerActivity picturesViewerActivity);

    /**
     * The source factory and the search source provider are separate types, so injecting one does
     * not fill the other; each must pass itself to its own method.
     */
    void inject(PictureViewerSourceFactory pictureViewerSourceFactory);

    void inject(SearchPictureViewerSourceProvider searchPictureViewerSourceProvider);

    void inject(LoadablePicturePreview loadablePicturePreview);

    void inject(FilesImagePreviewLoader filesImagePreviewLoader);

    void inject(FilesPicturesViewerPresenter filesPicturesViewerPresenter);

    void inject(PicturePreviewerPresenter picturePreviewerPresenter);

    void inject(PictureMetaInfoProvider pictureMetaInfoProvider);
}
