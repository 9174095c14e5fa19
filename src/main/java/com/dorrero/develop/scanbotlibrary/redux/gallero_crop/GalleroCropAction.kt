/*
 * Lists the actions that change crop state: loading a picture, setting a contour from
 * auto-detection or reset, and the start and end of auto-detection and saving.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_crop

import com.sellalin.zuzik.redux.core.store.Action
import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture
import com.dorrero.develop.scanbotlibrary.entity.SelectedContour

sealed class GalleroCropAction : Action {
    class Load(val picture: GalleroPicture?) : GalleroCropAction()
    class ContourAutoDetected(val contour: SelectedContour) : GalleroCropAction()
    class ResetContour(val contour: SelectedContour) : GalleroCropAction()
    class Saving(val contour: SelectedContour) : GalleroCropAction()
    /**
     * Saved and ContourAutoDetecting are plain classes without data, so two instances are never
     * equal and must be matched with is checks.
     */
    class Saved : GalleroCropAction()
    class ContourAutoDetecting : GalleroCropAction()
}
