/*
 * Builds the gallero gallery model over the picture repository and repository facade given at
 * construction.
 */
package com.belnonex.evmelix.gallero.gallery;

import com.dorrero.develop.scanbotlibrary.redux.gallero_gallery.GalleroGallery;
import com.dorrero.develop.scanbotlibrary.redux.gallero_gallery.GalleroGalleryModel;
import com.dorrero.develop.scanbotlibrary.repository.PictureRepository;
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;

import java.util.Collections;

public class GalleroGalleryModuleImpl implements GalleroGalleryModule {

    private final PictureRepository pictureRepository;

    private final GalleroRepositoryFacade galleroRepositoryFacade;

    public GalleroGalleryModuleImpl(PictureRepository pictureRepository, GalleroRepositoryFacade galleroRepositoryFacade) {
        this.pictureRepository = pictureRepository;
        this.galleroRepositoryFacade = galleroRepositoryFacade;
    }

    @Override
    public GalleroGallery.Model provideGalleryModel() {
        // The state starts from an empty list, and the model's constructor takes the facade before
        // the picture repository, the reverse of this class's constructor order.
        return new GalleroGalleryModel(new GalleroGallery.State(Collections.emptyList(),
                false, false), galleroRepositoryFacade, pictureRepository);
    }
}
