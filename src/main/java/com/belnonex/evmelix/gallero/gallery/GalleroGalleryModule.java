package com.belnonex.evmelix.gallero.gallery;

import com.dorrero.develop.scanbotlibrary.redux.gallero_gallery.GalleroGallery;

/**
 * Creates a gallery model for each gallery screen.
 */
public interface GalleroGalleryModule {

    /**
     * Creates gallery model.
     *
     * @return instance of gallero gallery model
     */
    GalleroGallery.Model provideGalleryModel();
}
