/*
 * Handles each kind of gallery change one at a time with concatMap and runs it through change.
 * change emits the matching in-progress action before the work runs on the scheduler, which is io
 * by default. After every change the full picture list is read again, so each finished action
 * carries the repository's current pictures and not an edited local copy.
 */
package com.dorrero.develop.scanbotlibrary.redux.gallero_gallery

import com.sellalin.zuzik.redux.core.model.ReduxModel
import com.sellalin.zuzik.redux.core.store.Action
import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture
import com.dorrero.develop.scanbotlibrary.entity.makeCopy
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade
import com.dorrero.develop.scanbotlibrary.repository.PictureRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * Changes pictures through the repository facade, which recomputes their modified bitmaps, and
 * reports the pictures as the picture repository holds them afterwards.
 */
class GalleroGalleryModel @JvmOverloads constructor(
    defaultState: GalleroGallery.State,
    private val galleroRepositoryFacade: GalleroRepositoryFacade,
    private val pictureRepository: PictureRepository,
    private val scheduler: Scheduler = Schedulers.io()
) : ReduxModel<GalleroGallery.State>(defaultState, scheduler), GalleroGallery.Model {

    override val loadPictures: PublishSubject<Unit> = PublishSubject.create()
    override val applyFilter: PublishSubject<GalleroGallery.FilterBundle> = PublishSubject.create()
    override val rotatePicture: PublishSubject<GalleroPicture> = PublishSubject.create()
    override val deletePicture: PublishSubject<GalleroPicture> = PublishSubject.create()

    init {
        // Loading only reads the repository, so it has no in-progress action and sends
        // PicturesLoaded directly.
        addAction(loadPictures.observeOn(scheduler).map { GalleroGalleryAction.PicturesLoaded(pictureRepository.readAll()) })
        addAction(applyFilter.observeOn(scheduler).concatMap { bundle ->
            change(GalleroGalleryAction.ApplyingFilter()) {
                galleroRepositoryFacade.update(bundle.picture.makeCopy(bundle.colorFilterType))
                GalleroGalleryAction.FilterApplied(pictureRepository.readAll())
            }
        })
        addAction(rotatePicture.observeOn(scheduler).concatMap { picture ->
            change(GalleroGalleryAction.RotatingPicture()) {
                // Adds a quarter turn to the original picture's ixneTro.degrees and wraps at a
                // full turn. For example, 270 + 90 = 360, and 360 % 360 gives 0, so a picture at
                // 270 comes back to 0.
                galleroRepositoryFacade.update(picture.makeCopy((picture.originalPicture.ixneTro.degrees + QUARTER_TURN) % FULL_TURN))
                GalleroGalleryAction.PictureRotated(pictureRepository.readAll())
            }
        })
        addAction(deletePicture.observeOn(scheduler).concatMap { picture ->
            change(GalleroGalleryAction.DeletingPicture()) {
                // The facade deletes by id. PictureDeleted then carries the pictures that remain,
                // which is an empty list after the last one is deleted.
                galleroRepositoryFacade.delete(picture.id)
                GalleroGalleryAction.PictureDeleted(pictureRepository.readAll())
            }
        })
        addReducer(GalleroGalleryReducer())
    }

    /**
     * startWith places running ahead of the work's result, so the reducer receives the in-progress
     * action before the callable runs on the scheduler.
     */
    private fun change(running: Action, work: () -> Action): Observable<Action> =
        Observable.fromCallable(work).subscribeOn(scheduler).startWith(running)

    private companion object {
        const val QUARTER_TURN = 90f
        const val FULL_TURN = 360f
    }
}
