/*
 * Connects the crop screen's view to its redux model inside onStart. Model state properties are
 * pushed to view consumers, and view click streams are passed to model actions. Each subscription
 * is handed to intent() from ReduxPresenter. The picture stream first drops states with no
 * picture. It then reads the original bitmap through the repository facade by picture id and
 * bundles it with the contour and the degrees of originalPicture.ixneTro.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_crop

import com.sellalin.zuzik.redux.core.extension.asConsumer
import com.sellalin.zuzik.redux.core.model.ReduxPresenter
import com.dorrero.develop.scanbotlibrary.redux.gallero_crop.GalleroCrop.Model
import com.dorrero.develop.scanbotlibrary.redux.gallero_crop.GalleroCrop.ViewState
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade

class GalleroCropPresenter(private val model: Model,
                           private val galleroRepositoryFacade: GalleroRepositoryFacade) : GalleroCrop.Presenter, ReduxPresenter<GalleroCrop.View>() {

    override fun onStart(view: GalleroCrop.View) {
        model.property { it.processing }
            .subscribe(view.displayProgress.asConsumer())
            .intent()

        model.state.filter { it.picture != null }
            .map {
                with(it) {
                    // The filter above already removes null pictures, so this check never throws;
                    // it lets picture be used as non-null below.
                    if (picture == null)
                        throw RuntimeException("We need image to render on Crop screen!")

                    // The bitmap read runs inside map, so it repeats for every state that passes
                    // the filter, not just once per picture.
                    return@with ViewState(galleroRepositoryFacade.readOriginalBitmap(picture.id), contour, picture.originalPicture.ixneTro.degrees)
                }
            }
            .subscribe(view.updateViewState.asConsumer())
            .intent()

        model.property { it.type }
            .subscribe(view.configureControls.asConsumer())
            .intent()

        // Only true values close the view, so an emission of saved = false does nothing.
        model.property { it.saved }
            .filter { it }
            .subscribe(view.closeView.asConsumer())
            .intent()

        view.onAutoDetectContourClicked
            .subscribe(model.contourAutoDetect.asConsumer())
            .intent()

        view.onResetContourClicked
            .subscribe(model.resetContour.asConsumer())
            .intent()

        view.onSaveClicked
            .subscribe(model.save.asConsumer())
            .intent()
    }
}
