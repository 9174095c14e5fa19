package com.belnonex.evmelix.gallero.image_saving;

import com.belnonex.evmelix.bll.upload_factory.UploadFactory;
import com.dorrero.develop.scanbotlibrary.redux.gallero_image_save.GalleroImageSaving;

/**
 * Creates the saving model for a given upload factory.
 */
public interface GalleroImageSavingModule {

    /**
     * Creates image saving model.
     *
     * @param uploadFactory upload factory
     *
     * @return instance of gallero image saving model
     */
    GalleroImageSaving.Model provideImageSavingModel(UploadFactory uploadFactory);

}
