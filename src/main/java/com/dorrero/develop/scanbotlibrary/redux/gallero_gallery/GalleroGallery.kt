package com.dorrero.develop.scanbotlibrary.redux.gallero_gallery

import com.sellalin.zuzik.redux.core.model.Redux
import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture
import com.dorrero.develop.scanbotlibrary.filter.color.ColorFilterType
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * Redux contract of the scanned-pictures gallery: listing the pictures, giving one a colour filter,
 * turning one a quarter turn clockwise and deleting one. shouldOpenCamera is set once the last
 * picture is deleted.
 */
interface GalleroGallery {

    data class State(
        val pictures: List<GalleroPicture>,
        val processing: Boolean,
        val shouldOpenCamera: Boolean
    )

    class FilterBundle(val picture: GalleroPicture, val colorFilterType: ColorFilterType)

    interface Model : Redux.Model<State> {
        val loadPictures: Observer<Unit>
        val applyFilter: Observer<FilterBundle>
        val rotatePicture: Observer<GalleroPicture>
        val deletePicture: Observer<GalleroPicture>
    }

    interface View : Redux.View {
        val showError: Observer<Throwable>
        val showPictures: Observer<List<GalleroPicture>>
        val displayProgress: Observer<Boolean>
        val goToCamera: Observer<Boolean>
        val onApplyFilter: Observable<FilterBundle>
        val onRotatePicture: Observable<GalleroPicture>
        val onDeletePicture: Observable<GalleroPicture>
    }

    interface Presenter : Redux.Presenter<View>
}
