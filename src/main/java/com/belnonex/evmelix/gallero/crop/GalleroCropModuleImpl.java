/*
 * Builds the gallero crop model, starting it from a state whose selected contour holds only empty
 * lists and whose type is RESET.
 */
package com.belnonex.evmelix.gallero.crop;

import android.util.Pair;

import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;
import com.dorrero.develop.scanbotlibrary.entity.SelectedContour;
import com.dorrero.develop.scanbotlibrary.redux.gallero_crop.GalleroCrop;
import com.dorrero.develop.scanbotlibrary.redux.gallero_crop.GalleroCropModel;
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;

import java.util.Collections;

public class GalleroCropModuleImpl implements GalleroCropModule {

    private final GalleroSDKProvider galleroSDKProvider;

    private final GalleroRepositoryFacade galleroRepositoryFacade;

    public GalleroCropModuleImpl(GalleroSDKProvider galleroSDKProvider, GalleroRepositoryFacade galleroRepositoryFacade) {
        this.galleroSDKProvider = galleroSDKProvider;
        this.galleroRepositoryFacade = galleroRepositoryFacade;
    }

    @Override
    public GalleroCrop.Model provideCropModel() {
        // Both slots of the pair and the third argument get empty lists, so a new model starts
        // with an empty contour rather than nulls.
        SelectedContour selectedContour = new SelectedContour(new Pair<>(Collections.emptyList(),
                Collections.emptyList()), Collections.emptyList());
        // Each call gives a new model with its own initial state; only the SDK provider and
        // repository facade are shared between models.
        return new GalleroCropModel(new GalleroCrop.State(null, selectedContour, false, false, GalleroCrop.Type.RESET),
                galleroSDKProvider, galleroRepositoryFacade);
    }
}
