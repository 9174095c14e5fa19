/*
 * Builds the gallero image saving model from the bitmap saver and repository facade given at
 * construction, plus an upload factory passed on each call.
 */
package com.belnonex.evmelix.gallero.image_saving;

import com.belnonex.evmelix.bll.upload_factory.UploadFactory;
import com.dorrero.develop.scanbotlibrary.redux.gallero_image_save.GalleroImageSaving;
import com.dorrero.develop.scanbotlibrary.redux.gallero_image_save.GalleroImageSavingModel;
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;
import com.dorrero.develop.scanbotlibrary.util.bitmap.BitmapSaver;

public class GalleroImageSavingModuleImpl implements GalleroImageSavingModule {

    private final BitmapSaver bitmapSaver;

    private final GalleroRepositoryFacade galleroRepositoryFacade;

    public GalleroImageSavingModuleImpl(BitmapSaver bitmapSaver, GalleroRepositoryFacade galleroRepositoryFacade) {
        this.bitmapSaver = bitmapSaver;
        this.galleroRepositoryFacade = galleroRepositoryFacade;
    }

    @Override
    public GalleroImageSaving.Model provideImageSavingModel(UploadFactory uploadFactory) {
        // The upload factory is wrapped in a new name-existing verifier factory for each model, so
        // models built with different upload factories don't share a verifier factory.
        return new GalleroImageSavingModel(new GalleroImageSaving.State(null, null, false, null, false),
                bitmapSaver, galleroRepositoryFacade, new GalleroNameExistingVerifierFactory(uploadFactory));
    }
}
