/*
 * Builds the crop-screen state from GalleroCropAction values and returns any other action's state
 * unchanged. Auto-detect and save mark processing true while they run and false when they finish.
 * Reset clears processing at once.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_crop

import android.util.Pair

import com.sellalin.zuzik.redux.core.store.Action
import com.sellalin.zuzik.redux.core.store.Reducer
import com.dorrero.develop.scanbotlibrary.entity.SelectedContour
import com.dorrero.develop.scanbotlibrary.redux.gallero_crop.GalleroCrop.State
import com.dorrero.develop.scanbotlibrary.util.GalleroContourUtil

import io.gallero.sdk.core.contourdetector.ContourDetector

class GalleroCropReducer(private val contourDetector: ContourDetector) : Reducer<State> {
    override fun reduce(oldState: State, action: Action): State {
        // The smart cast hands crop actions to the private overload. Every other action keeps the
        // old state.
        return if (action is GalleroCropAction)
            reduce(oldState, action)
        else oldState
    }

    private fun reduce(state: State, action: GalleroCropAction): State {
        return when (action) {
            is GalleroCropAction.Load -> {
                val picture = action.picture

                val galleRoCropType = getGalleRoCropType(picture?.originalPicture?.cropFilter?.contour)

                // Load keeps the existing processing and saved flags, because copy changes only
                // picture, contour and type.
                state.copy(picture = picture, contour = picture?.originalPicture?.cropFilter?.contour ?: getDefaultContour(), type = galleRoCropType)
            }
            is GalleroCropAction.ResetContour -> state.copy(contour = action.contour, type = GalleroCrop.Type.RESET, processing = false)
            is GalleroCropAction.ContourAutoDetecting -> state.copy(processing = true, type = GalleroCrop.Type.AUTODETECT)
            is GalleroCropAction.ContourAutoDetected -> state.copy(contour = action.contour, processing = false)
            is GalleroCropAction.Saving -> state.copy(contour = action.contour, processing = true)
            is GalleroCropAction.Saved -> state.copy(saved = true, processing = false)
        }
    }

    private fun getGalleRoCropType(selectedContour: SelectedContour?): GalleroCrop.Type {
        // A stored contour equal to a freshly built default gives RESET. Any other non-null
        // contour, such as a detected polygon, gives AUTODETECT.
        return if (selectedContour != null && selectedContour == getDefaultContour())
            GalleroCrop.Type.RESET
        else GalleroCrop.Type.AUTODETECT
    }

    /**
     * Built fresh on each call, so comparison above relies on SelectedContour equality, not
     * identity. The detector keeps no lines between detections, so the default contour has none.
     */
    private fun getDefaultContour() = SelectedContour(Pair(emptyList(), emptyList()), GalleroContourUtil().getDefaultPolygon())
}
