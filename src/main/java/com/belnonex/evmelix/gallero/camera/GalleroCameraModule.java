package com.belnonex.evmelix.gallero.camera;

import com.dorrero.develop.scanbotlibrary.redux.gallero_camera.GalleroCamera;

/**
 * Gives each camera screen its own model instead of sharing state.
 */
public interface GalleroCameraModule {

    /**
     * Creates camera model.
     *
     * @return instance of gallero camera model
     */
    GalleroCamera.Model provideCameraModel();
}
