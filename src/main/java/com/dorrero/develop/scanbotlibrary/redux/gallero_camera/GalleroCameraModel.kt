/*
 * Turns the camera inputs into redux actions. Each toggle becomes its toggle action directly. Each
 * captured picture is decoded into a bitmap, scanned for a document contour and stored through the
 * repository facade, away from the thread that emitted it. All these actions go to the
 * GalleroCameraReducer added at the end of init.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_camera

import com.sellalin.zuzik.redux.core.model.ReduxModel
import com.sellalin.zuzik.redux.core.store.Action
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider
import com.dorrero.develop.scanbotlibrary.redux.gallero_camera.bitmap_factory.GalleroBitmapFactory
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade
import com.dorrero.develop.scanbotlibrary.util.GalleroContourUtil
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Saves each captured picture with the document contour the SDK finds on it, and keeps the
 * camera switches in the state.
 */
class GalleroCameraModel @JvmOverloads constructor(
    defaultState: GalleroCamera.State,
    private val galleroSDKProvider: GalleroSDKProvider,
    private val bitmapFactory: GalleroBitmapFactory,
    private val galleroRepositoryFacade: GalleroRepositoryFacade,
    private val scheduler: Scheduler = Schedulers.computation()
) : ReduxModel<GalleroCamera.State>(defaultState, scheduler), GalleroCamera.Model {

    /**
     * Created on first use, which happens only inside the save work, so the SDK is not asked for a
     * detector until the first picture is saved.
     */
    private val contourDetector: ContourDetector by lazy { galleroSDKProvider.get().createContourDetector() }

    override val toggleFlash: PublishSubject<Unit> = PublishSubject.create()
    override val toggleAutomaticCapture: PublishSubject<Unit> = PublishSubject.create()
    override val savePicture: PublishSubject<GalleroCamera.CapturedPicture> = PublishSubject.create()

    init {
        addAction(toggleFlash.map { GalleroCameraAction.ToggleFlash() })
        addAction(toggleAutomaticCapture.map { GalleroCameraAction.ToggleAutomaticCapture() })
        // concatMap saves pictures one at a time, in the order they arrive. For each picture,
        // SavingPicture is emitted first. PictureSaved follows, carrying what facade.create
        // returned, once decoding, detection and storing have finished on the io scheduler.
        addAction(savePicture
            .observeOn(scheduler)
            .concatMap { picture ->
                Observable.fromCallable<Action> {
                    val bitmap = bitmapFactory.create(picture.bytes, picture.orientation)
                    val contour = GalleroContourUtil().detect(contourDetector, bitmap)
                    GalleroCameraAction.PictureSaved(galleroRepositoryFacade.create(bitmap, contour))
                }
                    .subscribeOn(Schedulers.io())
                    .startWith(GalleroCameraAction.SavingPicture())
            }
        )
        addReducer(GalleroCameraReducer())
    }
}
