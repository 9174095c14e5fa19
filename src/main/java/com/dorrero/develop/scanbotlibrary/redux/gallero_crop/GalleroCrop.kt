/*
 * Declares the crop screen's contract: the model takes load, auto-detect, reset and save inputs
 * and holds State, while the view renders ViewState, progress, control setup and closing, and
 * emits the user's auto-detect, reset and save clicks; the presenter is typed to that view.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_crop

import android.graphics.Bitmap

import com.sellalin.zuzik.redux.core.model.Redux
import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture
import com.dorrero.develop.scanbotlibrary.entity.SelectedContour

import io.reactivex.Observable
import io.reactivex.Observer

interface GalleroCrop {

    data class State(
        val picture: GalleroPicture?,
        val contour: SelectedContour,
        val processing: Boolean,
        val saved: Boolean,
        val type: Type
    )

    data class ViewState(
        val resource: Bitmap?,
        val contour: SelectedContour,
        val rotateDegrees: Float
    )

    /**
     * Used both in State and as the view's configureControls input, so the model's type and the
     * controls share one set of values.
     */
    enum class Type {
        RESET,
        AUTODETECT
    }

    interface Model : Redux.Model<State> {
        val load: Observer<Int>
        val contourAutoDetect: Observer<Unit>
        val resetContour: Observer<Unit>
        val save: Observer<SelectedContour>
    }

    interface View : Redux.View {
        val updateViewState: Observer<ViewState>
        val displayProgress: Observer<Boolean>
        val configureControls: Observer<Type>
        val closeView: Observer<Boolean>
        val onAutoDetectContourClicked: Observable<Unit>
        val onResetContourClicked: Observable<Unit>
        val onSaveClicked: Observable<SelectedContour>
    }

    interface Presenter : Redux.Presenter<View>

}
