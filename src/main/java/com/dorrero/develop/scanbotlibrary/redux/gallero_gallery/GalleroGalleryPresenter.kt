/*
 * Wires the gallery view to its model when the view starts. Model errors and selected state
 * properties are observed on the Android main thread and pushed into the view's observers. The
 * view's filter, rotate and delete streams are forwarded to the model's inputs. Every subscription
 * is passed to intent, and the picture load is requested last.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_gallery

import com.sellalin.zuzik.redux.core.extension.asConsumer
import com.sellalin.zuzik.redux.core.model.ReduxPresenter

import io.reactivex.android.schedulers.AndroidSchedulers.mainThread

class GalleroGalleryPresenter(private val model: GalleroGallery.Model): ReduxPresenter<GalleroGallery.View>(), GalleroGallery.Presenter {
  override fun onStart(view: GalleroGallery.View) {
    intent(model.error.observeOn(mainThread()).subscribe(view.showError.asConsumer()))
    intent(model.property { state -> state.pictures }.observeOn(mainThread()).subscribe(view.showPictures.asConsumer()))
    intent(model.property { state -> state.processing }.observeOn(mainThread()).subscribe(view.displayProgress.asConsumer()))

    // shouldOpenCamera becomes true when a delete leaves the picture list empty, so this is how
    // the view is told to go to the camera.
    intent(model.property { state -> state.shouldOpenCamera }.observeOn(mainThread()).subscribe(view.goToCamera.asConsumer()))
    //User intents
    intent(view.onApplyFilter.subscribe(model.applyFilter.asConsumer()))
    intent(view.onRotatePicture.subscribe(model.rotatePicture.asConsumer()))
    intent(view.onDeletePicture.subscribe(model.deletePicture.asConsumer()))

    // This is sent only after every subscription above has been made.
    model.loadPictures.onNext(Unit)
  }
}
