/*
 * Builds the gallero camera model from the SDK provider and repository facade given to the
 * constructor.
 */
package com.belnonex.evmelix.gallero.camera;

import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;
import com.dorrero.develop.scanbotlibrary.redux.gallero_camera.GalleroCamera;
import com.dorrero.develop.scanbotlibrary.redux.gallero_camera.GalleroCameraModel;
import com.dorrero.develop.scanbotlibrary.redux.gallero_camera.bitmap_factory.GalleroBitmapFactoryImpl;
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;

public class GalleroCameraModuleImpl implements GalleroCameraModule {

    private final GalleroSDKProvider galleroSDKProvider;

    private final GalleroRepositoryFacade galleroRepositoryFacade;

    public GalleroCameraModuleImpl(GalleroSDKProvider galleroSDKProvider, GalleroRepositoryFacade galleroRepositoryFacade) {
        this.galleroSDKProvider = galleroSDKProvider;
        this.galleroRepositoryFacade = galleroRepositoryFacade;
    }

    @Override
    public GalleroCamera.Model provideCameraModel() {
        // Each call returns a new model with its own new bitmap factory and a fixed initial state,
        // while the SDK provider and repository facade are the same instances for every model.
        return new GalleroCameraModel(new GalleroCamera.State(false, true, false, null), galleroSDKProvider,
                new GalleroBitmapFactoryImpl(), galleroRepositoryFacade);
    }
}
