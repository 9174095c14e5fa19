package com.belnonex.evmelix.gallero.crop;

import com.dorrero.develop.scanbotlibrary.redux.gallero_crop.GalleroCrop;

/**
 * Creates a crop model for each crop screen.
 */
public interface GalleroCropModule {

    /**
     * Creates crop model.
     *
     * @return instance of gallero crop model
     */
    GalleroCrop.Model provideCropModel();
}
