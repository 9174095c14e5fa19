/*
 * Drives the crop screen for one picture. On creation it loads the picture's saved contour, and on
 * start it loads the edited bitmap. It answers the activity's commands by running contour
 * detection, restoring the default contour, saving the shown polygon, or closing. Each repository
 * or detector call runs on the io scheduler and reports back on the main thread, where the result
 * updates the ViewState. Polygons are kept in normalized coordinates: they are rotated by the
 * picture's rotation for display and rotated back before saving. Any failure leads to an error
 * state with processing cleared.
 */
package com.belnonex.evmelix.gallero.screens.crop

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import app.activity3.BasePresenter
import app.crop.presenter.CropView2
import app.crop.presenter.ResetMode
import app.crop.presenter.ViewState
import app.di.core.PictureRepository2
import app.graphics.mapPoints
import app.image4.Picture
import app.image4.SelectedContour
import app.scan2.ContourDetectorProvider
import app.singletons.SelectContourUseCase
import app.util.addDisposable
import com.belnonex.evmelix.gallero.exception.PictureNotFoundException
import com.belnonex.evmelix.gallero.exception.ReadPictureBitmapException
import editor.tools.EditAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.gallero.sdk.core.contourdetector.ContourDetector
import views2.SearchView

class CropComponent internal constructor(
	private val pictureId: String,
	private val selectContour: SelectContourUseCase,
	private val contourDetectorProvider: ContourDetectorProvider,
	private val repositoryFacade: PictureRepository2,
	private val eventTracker: SearchView
) : BasePresenter<ViewState>(ViewState(), eventTracker), CropView2 {

	/**
	 * Fetched only when detection first runs, so a screen that never auto-detects never obtains a
	 * detector.
	 */
	private val contourDetector: ContourDetector by lazy { contourDetectorProvider.detector }

	private fun originalBitmapSingle(): Single<Bitmap> = Single.fromCallable { readOriginalBitmap() }

	/**
	 * The empty action set reads the bitmap with no edits, and detection runs on this bitmap. A
	 * null result becomes ReadPictureBitmapException.
	 */
	private fun readOriginalBitmap() = repositoryFacade.readBitmap(pictureId, emptySet()) ?: throw ReadPictureBitmapException(pictureId)

	private fun filteredBitmapSingle(actions: Set<EditAction>): Single<Bitmap> = Single.fromCallable { readFilteredBitmap(actions) }

	private fun readFilteredBitmap(actions: Set<EditAction>) = repositoryFacade.readBitmap(pictureId, actions) ?: throw ReadPictureBitmapException(pictureId)

	private fun pictureSingle(): Single<Picture> = Single.fromCallable { readPicture() }

	private fun readPicture(): Picture = repositoryFacade.findPicture(pictureId) ?: throw PictureNotFoundException(pictureId)

	/**
	 * Emits the picture's rotation in degrees, which callers pass to polygonForRotation.
	 */
	private fun polygonSingle(): Single<Float> = pictureSingle().map(RotationMapper)

	private fun polygonForRotation(selectedContour: SelectedContour, rotation: Float) = rotatePolygon(selectedContour.normalizedPolygon, rotation)

	// Rotates normalized points around the center of the image.
	private fun rotatePolygon(polygon: List<PointF>, rotation: Float): List<PointF> {
		val originalMatrix = Matrix()
		// The pivot (0.5, 0.5) is the image center in normalized coordinates. For example, at 90
		// degrees the point (0, 0) maps to (1, 0).
		originalMatrix.setRotate(rotation, Pivot, Pivot)
		return originalMatrix.mapPoints(polygon)
	}

	private fun toState(picture: Picture): ViewState {
		val selectedContour = picture.original.contour.selectedContour
		val polygon = polygonForRotation(selectedContour, picture.original.rotation.degrees)

		val action = CropAction.PolygonLoaded(polygon)
		// A contour equal to the default offers detection, and any other saved contour offers a
		// reset to the default.
		val mode = if (selectedContour == SelectedContour.default) ResetMode.AUTODETECT else ResetMode.RESET
		// Builds a fresh ViewState, so init's setState replaces the whole previous state.
		return ViewState(resetMode = mode, action = action)
	}

	private fun ViewState.startLoading() = copy(processing = true)

	private fun ViewState.beginRotation() = copy(processing = true)

	private fun ViewState.beginPolygonApply() = copy(processing = true)

	private fun ViewState.beginLoading() = copy(processing = true)

	/**
	 * Clears only the action and leaves processing and resetMode unchanged.
	 */
	private fun ViewState.stopLoading() = copy(action = null)

	/**
	 * Sets only the Close action and leaves processing as it was.
	 */
	private fun ViewState.markClosed() = copy(action = CropAction.Close)

	private fun ViewState.finishPolygonApply() = copy(processing = false, action = CropAction.Close)

	private fun ViewState.errorState(error: Throwable) = copy(processing = false, action = CropAction.ShowError(error))

	private fun ViewState.bitmapState(bitmap: Bitmap) = copy(processing = false, action = CropAction.BitmapLoaded(bitmap))

	private fun ViewState.resetPolygonState(polygon: List<PointF>) = copy(processing = false, resetMode = ResetMode.RESET, action = CropAction.PolygonLoaded(polygon))

	private fun ViewState.autoDetectedState(polygon: List<PointF>) = copy(processing = false, resetMode = ResetMode.AUTODETECT, action = CropAction.PolygonLoaded(polygon))

	private fun resetPolygon(polygon: List<PointF>) = updateState { resetPolygonState(polygon) }

	private fun applyAutoDetect(polygon: List<PointF>) = updateState { autoDetectedState(polygon) }

	private fun reportError(error: Throwable) = updateState { errorState(error) }

	private fun showBitmap(bitmap: Bitmap) = updateState { bitmapState(bitmap) }

	private fun onPolygonApplied() = updateState { finishPolygonApply() }

	private fun savePolygonCompletable(polygon: List<PointF>) = Completable.fromCallable { writePolygon(polygon) }

	private fun writePolygon(polygon: List<PointF>) {
		// Reads the picture again at save time, so the rotation used is the one currently stored.
		val picture = repositoryFacade.findPicture(pictureId) ?: throw PictureNotFoundException(pictureId)
		// Undoes the display rotation so the stored contour matches the unrotated picture. With a
		// rotation of 90, the shown point (1, 0) is stored as (0, 0).
		val rotated = rotatePolygon(polygon, -picture.original.rotation.degrees)
		val selectedContour = SelectedContour(rotated)
		repositoryFacade.updatePicture(picture.withContour(selectedContour))
	}

	init {
		// Loads the saved contour as soon as the presenter is built.
		val disposable = pictureSingle()
				.map(::toState)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(::setState, ::reportError)
		// Kept in the presenter's disposables so the subscription can be disposed together with
		// the others.
		disposables.addDisposable(disposable)
	}

	override fun dismissError() = updateState { stopLoading() }

	/**
	 * Handling an effect and dismissing an error both just clear the current action.
	 */
	override fun onEffectHandled() = dismissError()

	override fun hideProgress() {
		eventTracker.clearQuery()
		// CropActivity's renderAction finishes the screen when it receives this Close action.
		updateState { markClosed() }
	}

	override fun showCropResults(polygon: List<PointF>) {
		eventTracker.showResults()
		// processing is set before the save starts, so the dialog stays up while the io write
		// runs. Success clears processing and sets Close.
		updateState { beginPolygonApply() }
		val disposable = savePolygonCompletable(polygon)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(::onPolygonApplied, ::reportError)
		disposables.addDisposable(disposable)
	}

	override fun showProgress() {
		eventTracker.hideKeyboard()
		updateState { startLoading() }
		// Detection runs on the unedited bitmap. zipWith then pairs the detected contour with the
		// rotation so the polygon is shown in the rotated bitmap's orientation. Nothing is saved
		// until showCropResults.
		val disposable = originalBitmapSingle()
				.map { selectContour.detect(contourDetector, it) }
				.zipWith(polygonSingle(), ::polygonForRotation)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(::resetPolygon, ::reportError)
		disposables.addDisposable(disposable)
	}

	override fun finishCrop() {
		eventTracker.onSearchClosed()
		updateState { beginRotation() }
		val disposable = polygonSingle()
				.map { polygonForRotation(SelectedContour.default, it) }
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(::applyAutoDetect, ::reportError)
		disposables.addDisposable(disposable)
	}

	override fun onStart() {
		updateState { beginLoading() }
		// COLOR and ROTATE are applied to the displayed bitmap, which is why polygons are rotated
		// before they are shown.
		val disposable = filteredBitmapSingle(setOf(EditAction.COLOR, EditAction.ROTATE))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(::showBitmap, ::reportError)
		disposables.addDisposable(disposable)
	}

	/** Makes the crop screen's presenter for one picture. */
	fun interface CropComponentFactory {
		fun create(imageId: String): CropComponent
	}

	private companion object {

		private const val Pivot = 0.5F
	}
}
