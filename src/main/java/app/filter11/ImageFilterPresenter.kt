/*
 * Runs a filter editing screen: it loads the current picture's bitmap from the repository with
 * crop and rotate applied and the chosen colour filter on top, and writes that filter back to one
 * picture or to all of them. Every load and save is built as an RxJava Single or Completable, runs
 * on the io scheduler and delivers its result on the Android main thread, where it changes the
 * EditState through updateState. Each filter callback first makes one eventTracker call, picked by
 * the filter or a flag, and then goes through applyFilter. applyFilter stores the filter, disposes
 * of the previous filter load and starts a new one. Events placed in state stay there until
 * onStatusHandled or onEffectHandled sets the event back to null.
 */
package app.filter11

import app.activity3.BasePresenter
import app.colorfilter2.ColorFilter
import app.colorfilter2.ColorFilterType
import app.di.core.PictureRepository2
import app.util.plusAssign
import com.belnonex.evmelix.gallero.exception.PictureNotFoundException
import com.belnonex.evmelix.gallero.exception.ReadPictureBitmapException
import editor.tools.EditAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import views2.ThumbnailView
import android.graphics.Bitmap

class ImageFilterPresenter(
    initialState: EditState,
    private val repositoryFacade: PictureRepository2,
    private val eventTracker: ThumbnailView
) : BasePresenter<EditState>(initialState = initialState, eventTracker = eventTracker),
    ImageFilterActions {

    /**
     * Holds only the most recent filter load so applyFilter can dispose of it. The same Disposable
     * is also added to disposables, so the base presenter's container holds it as well.
     */
    private var filterLoad: Disposable? = null

    init {
        // The first load uses the filter from the initial state and ends in onBitmap, which also
        // sets showMoreMenu. It is not kept in filterLoad, so a later filter change does not
        // dispose of it.
        disposables += loadBitmap(filterType = state.value.filterType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onBitmap(it) },
                { onError(it) }
            )
    }

    override fun onFilterTypeChanged(filterType: ColorFilterType) {
        // Each listed filter kind makes exactly one eventTracker call. That call does not change
        // the filter that is then passed to applyFilter.
        when (filterType) {
            is ColorFilterType.None -> eventTracker.showGrid()

            is ColorFilterType.BlackWhite -> eventTracker.selectPrevious()

            is ColorFilterType.Grayscale -> eventTracker.reloadThumbnails()

            is ColorFilterType.Color -> eventTracker.scrollToStart()

            is ColorFilterType.MagicText -> eventTracker.zoomOut()

            is ColorFilterType.MagicColor -> eventTracker.resetZoom()
        }
        applyFilter(filterType)
    }

    override fun onFilterSelected(filterType: ColorFilterType) {
        when {
            // The flag given to isChanged only chooses which eventTracker call runs. In both
            // branches the filter is then applied the same way.
            filterType.isChanged(isSharpnessChanged = true) -> eventTracker.fitToWidth()

            else -> eventTracker.zoomIn()
        }
        applyFilter(filterType)
    }

    override fun onEffectChanged(filterType: ColorFilterType) {
        when {
            // Only the eventTracker call depends on isChanged here. applyFilter runs for either
            // branch.
            filterType.isChanged(isBrightnessChanged = true) -> eventTracker.scrollToEnd()

            else -> eventTracker.hidePlaceholder()
        }
        applyFilter(filterType)
    }

    override fun onAdjustmentChanged(filterType: ColorFilterType) {
        when {
            // Same pattern as the other callbacks, with the contrast flag deciding which
            // eventTracker call is made.
            filterType.isChanged(isContrastChanged = true) -> eventTracker.hideLoading()

            else -> eventTracker.showPlaceholder()
        }
        applyFilter(filterType)
    }

    /**
     * The current filter is written to every picture, not just the shown one. processing stays
     * true until the save succeeds or fails.
     */
    override fun onSave() {
        eventTracker.hideGrid()
        updateState { copy(processing = true) }
        // The filter is read from state when onSave runs, so a filter change made while the save
        // is running does not affect this save.
        disposables += saveAllPictures(state.value.filterType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { refreshPreview() },
                { handleLoadError(it) }
            )
    }

    override fun onApply() {
        eventTracker.showLoading()
        updateState { copy(processing = true) }
        // Only the picture whose id is in state gets the filter. If that picture is missing,
        // PictureNotFoundException reaches handleLoadError and processing is reset.
        disposables += savePicture(
            pictureId = state.value.pictureId,
            filterType = state.value.filterType
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { refreshPreview() },
                { handleLoadError(it) }
            )
    }

    override fun onCancel() {
        eventTracker.clearThumbnails()
        // Only the event is replaced. processing and the image keep their values.
        updateState { copy(event = EditEvent.NoOp) }
    }

    override fun onClearError() {
        eventTracker.selectNext()
        updateState { copy(event = EditEvent.DismissEvent) }
    }

    override fun onStatusHandled() {
        // A null event means nothing is pending. onEffectHandled reuses this method.
        updateState { copy(event = null) }
    }

    override fun onEffectHandled() = onStatusHandled()

    private fun applyFilter(filterType: ColorFilterType) {
        // The filter is stored first, so the reload and any later save both use it. A new change
        // cancels the load started by the previous one, so only the latest filter sets the bitmap.
        updateState { copy(filterType = filterType) }
        // filterLoad is null on the first call, so the safe call skips the dispose.
        filterLoad?.dispose()
        // Reads back the filter that was stored just above, so it equals the parameter.
        val load = loadBitmap(filterType = state.value.filterType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onFilteredBitmap(it) },
                { onError(it) }
            )
        filterLoad = load
        disposables += load
    }

    private fun applyBitmap(bitmap: Bitmap) {
        // Called from the main-thread subscriber, so hasMultiplePages queries the repository on
        // the main thread.
        updateState { copy(image = bitmap, showMoreMenu = hasMultiplePages()) }
    }

    private fun showBitmap(bitmap: Bitmap) {
        updateState { copy(image = bitmap) }
    }

    private fun showError(error: Throwable) {
        updateState { copy(event = EditEvent.ShowErrorEvent(error)) }
    }

    private fun setError(error: Throwable) {
        // Differs from showError only in also setting processing to false.
        updateState { copy(processing = false, event = EditEvent.ShowErrorEvent(error)) }
    }

    private fun refreshPreview() {
        // Ends a save or apply by clearing processing and posting a NoOp event.
        updateState { copy(processing = false, event = EditEvent.NoOp) }
    }

    /**
     * Two or more pictures give true. One picture or an empty list gives false.
     */
    private fun hasMultiplePages() = repositoryFacade.allPictures().size > 1

    /**
     * pictureId is read when the callable runs on the io thread, not when loadBitmap is called.
     */
    private fun loadBitmap(filterType: ColorFilterType): Single<Bitmap> = Single.fromCallable {
        val picId = state.value.pictureId
        val operations = setOf(EditAction.CROP, EditAction.ROTATE)
        val bitmap = repositoryFacade.readBitmap(picId, operations)
        val filtered = bitmap?.let { ColorFilter(filterType).apply(it) }
        // When readBitmap returns null, the let is skipped and ReadPictureBitmapException is
        // thrown. Single.fromCallable hands that exception to the error consumer.
        filtered ?: throw ReadPictureBitmapException(picId)
    }

    private fun savePicture(pictureId: String, filterType: ColorFilterType) =
        Completable.fromCallable {
            // A missing picture ends the Completable with PictureNotFoundException, before
            // anything is written.
            val picture = repositoryFacade.findPicture(pictureId) ?: throw PictureNotFoundException(
                pictureId
            )
            val update = picture.withColorFilter(filterType)
            repositoryFacade.updatePicture(update)
        }

    private fun saveAllPictures(filterType: ColorFilterType) = Completable.fromCallable {
        // Pictures are updated one at a time. If an exception is thrown, the loop stops, and the
        // updates already made are not undone here. An empty list completes without writing
        // anything.
        val all = repositoryFacade.allPictures()
        all.forEach {
            val update = it.withColorFilter(filterType)
            repositoryFacade.updatePicture(update)
        }
    }

    /**
     * Unlike onError, this also clears processing, which save and apply had set.
     */
    private fun handleLoadError(error: Throwable) {
        setError(error)
    }

    private fun onFilteredBitmap(bitmap: Bitmap) {
        // Sets only the image. showMoreMenu is left as it was, unlike onBitmap.
        showBitmap(bitmap)
    }

    private fun onError(error: Throwable) {
        // Leaves processing unchanged, because filter loads never set it.
        showError(error)
    }

    private fun onBitmap(bitmap: Bitmap) {
        applyBitmap(bitmap)
    }
}
