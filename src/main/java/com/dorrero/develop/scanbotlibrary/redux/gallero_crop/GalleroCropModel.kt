/*
 * Reads the current state once per request through state.take(1), so auto-detection and saving act
 * on the picture loaded most recently. concatMap handles the load, auto-detect and save requests
 * one at a time per input, and each of them moves onto the given scheduler. resetContour has no
 * observeOn, so it runs on the thread that emits it.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_crop

import android.util.Pair
import com.sellalin.zuzik.redux.core.model.ReduxModel
import com.sellalin.zuzik.redux.core.store.Action
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider
import com.dorrero.develop.scanbotlibrary.entity.SelectedContour
import com.dorrero.develop.scanbotlibrary.entity.makeCopy
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade
import com.dorrero.develop.scanbotlibrary.util.GalleroContourUtil
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Crops one stored picture: loads it, finds its document contour with the SDK or resets the contour
 * to the whole picture, and saves the chosen contour into the picture.
 */
class GalleroCropModel @JvmOverloads constructor(
    defaultState: GalleroCrop.State,
    private val galleroSDKProvider: GalleroSDKProvider,
    private val galleroRepositoryFacade: GalleroRepositoryFacade,
    private val scheduler: Scheduler = Schedulers.computation()
) : ReduxModel<GalleroCrop.State>(defaultState, scheduler), GalleroCrop.Model {

    private val contourDetector: ContourDetector by lazy { galleroSDKProvider.get().createContourDetector() }

    override val load: PublishSubject<Int> = PublishSubject.create()
    override val contourAutoDetect: PublishSubject<Unit> = PublishSubject.create()
    override val resetContour: PublishSubject<Unit> = PublishSubject.create()
    override val save: PublishSubject<SelectedContour> = PublishSubject.create()

    init {
        addAction(load.observeOn(scheduler).map { GalleroCropAction.Load(galleroRepositoryFacade.read(it)) })
        addAction(contourAutoDetect.observeOn(scheduler).concatMap {
            // If no picture is loaded, or the facade returns no original bitmap for its id, this
            // emits nothing at all, not even ContourAutoDetecting. The bitmap is read here on the
            // scheduler thread, before the detection callable runs.
            state.take(1).concatMap { state ->
                val picture = state.picture
                val bitmap = picture?.let { galleroRepositoryFacade.readOriginalBitmap(it.id) }
                if (bitmap == null) {
                    Observable.empty<Action>()
                } else {
                    Observable.fromCallable<Action> { GalleroCropAction.ContourAutoDetected(GalleroContourUtil().detect(contourDetector, bitmap)) }
                        .startWith(GalleroCropAction.ContourAutoDetecting())
                }
            }
        })
        addAction(resetContour.map {
            // The reset contour pairs two empty lists with GalleroContourUtil's default polygon.
            // No bitmap or state is read, so this action is emitted even when no picture is
            // loaded.
            GalleroCropAction.ResetContour(SelectedContour(Pair(emptyList(), emptyList()), GalleroContourUtil().getDefaultPolygon()))
        })
        addAction(save.observeOn(scheduler).concatMap { contour ->
            state.take(1).concatMap { state ->
                Observable.fromCallable<Action> {
                    // With no loaded picture, the update is skipped, but Saved is still emitted
                    // after Saving(contour).
                    state.picture?.let { galleroRepositoryFacade.update(it.makeCopy(contour)) }
                    GalleroCropAction.Saved()
                }.startWith(GalleroCropAction.Saving(contour))
            }
        })
        // Passing contourDetector here reads the lazy property, so the detector is built while the
        // model is constructed. The SDK provider must already be able to return an SDK at that
        // point.
        addReducer(GalleroCropReducer(contourDetector))
    }
}
