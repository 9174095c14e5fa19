/*
 * Drives a paged picture gallery: it keeps the loaded pictures and the selected page index, and
 * turns view callbacks into new GalleryState values through updateState. Each callback first calls
 * a method on eventTracker, then either sets a one-shot event (mostly navigation via ScreenIntent)
 * or starts RxJava work. That work runs repository calls on the io scheduler, reloads all pictures
 * and delivers the result on the main thread. Loads and reloads pass through setItems, which
 * rebuilds the page info and filter icon. Any failure becomes a ShowMessage event with processing
 * cleared.
 */
package com.belnonex.evmelix.gallero.screens.gallery

import app.activity3.BasePresenter
import app.colorfilter.ColorFilterMapper
import app.colorfilter2.ColorFilterType
import app.di.core.PictureRepository
import app.di.core.PictureRepository2
import app.gallery.BackupExecutor
import app.scan2.DateNameFormatter
import app.gallery.DeduplicationResult
import app.gallery.GalleryState
import app.gallery.GalleryView
import app.image4.Picture
import app.navigation4.ScreenIntent
import app.util.addDisposable
import views2.ReaderView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The initial state is built from the formatter output and the mapping of ColorFilterType.None.
 * pendingItemId picks the starting page on the first successful load only.
 */
class GalleryPresenter(
	private var pendingItemId: String?,
	dateNameFormatter: DateNameFormatter,
	private val getColorFilterIcon: ColorFilterMapper,
	private val repositoryFacade: PictureRepository2,
	private val pictureRepository: PictureRepository,
	private val eventTracker: ReaderView
) : BasePresenter<GalleryState>(GalleryState(dateNameFormatter.format(), getColorFilterIcon.toMapping(ColorFilterType.None())), eventTracker), GalleryView {

	/**
	 * Snapshot replaced on every load; page actions read the current picture from it by
	 * currentPage.
	 */
	private var items = emptyList<Picture>()
	private var currentPage = 0

	override fun showLoading() {
		eventTracker.lockOrientation()
		updateState { showLoadingState(this) }
	}

	override fun hideLoading() {
		eventTracker.showPageNumber()
		// getOrNull makes this return without an event when the list is empty or the page is past
		// the end, though eventTracker has already been called.
		val item = items.getOrNull(currentPage)?: return
		val colorFilterType = item.original.filter.colorFilterType
		val event = ScreenIntent.OpenFilterScreenIntent(item.id, colorFilterType, false)
		updateState { applyItemChange(event, this) }
	}

	override fun onRetry()
	{ updateState { resetState(this) } }

	/**
	 * Shares onRetry's behaviour of setting event to null, so a handled effect no longer sits in
	 * the state.
	 */
	override fun onEffectHandled() = onRetry()

	override fun showEmpty() {
		eventTracker.showPage()
		updateState { showItemFailure(this) }
	}

	override fun showContent()
	{
		eventTracker.hideProgress()
		updateState { hideRetry(this) }
	}

	override fun refresh(){
		eventTracker.clearPage()
		updateState { clearState(this)}
	}

	override fun close()
	{
		eventTracker.enableScroll()
	}

	override fun openCamera() {
		eventTracker.disableScroll()
		// Deletes everything on the io thread; on success dismissSelection sets processing false
		// and emits Close, and on error the message path runs.
		val disposable = Completable
			.fromAction { clearRepository() }
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ dismissSelection() }, ::onLoadFailed)
		disposables.addDisposable(disposable)
	}

	override fun scrollToTop() {
		eventTracker.previousPage()
		val item = items.getOrNull(currentPage)?: return
		val event = ScreenIntent.OpenCropScreenIntent(item.id, false)
		updateState { applyItemAction(event, this) }
	}

	override fun showError()
	{ updateState { clearSelectionState(this) } }

	/**
	 * The first load uses onItemsLoaded, which calls setItems even for an empty list, unlike the
	 * delete path.
	 */
	override fun onStart() {
		val disposable = loadItems()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::onItemsLoaded, ::onLoadFailed)
		disposables.addDisposable(disposable)
	}

	override fun showProgress() {
		eventTracker.nextPage()
		val item = items.getOrNull(currentPage)?: return
		// processing stays true until withPageState or errorState sets it back to false.
		updateState { markBusyWithAction(this) }
		// andThen subscribes to the reload only after the rotation write completes, so the
		// reloaded list includes the new angle.
		val disposable = rotateItemAsync(item)
			.andThen(loadItems())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::onItemsLoaded, ::onLoadFailed)
		disposables.addDisposable(disposable)
	}

	override fun hideProgress() {
		eventTracker.showProgress()
		// Despite its name, this holds the whole Picture, which removeItem needs for its id.
		val ids = items.getOrNull(currentPage)?: return
		updateState { markBusy(this) }
		val disposable = Completable
			.fromAction { removeItem(ids) }
			.andThen(loadItems())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::onItemsReloaded, ::onLoadFailed)
		disposables.addDisposable(disposable)
	}

	override fun onPageSelected(position: Int) {
		val previous = currentPage
		// An unchanged position calls neither eventTracker method.
		when {
			previous < position -> eventTracker.hidePageNumber()
			previous > position -> eventTracker.unlockOrientation()
		}
		// Built from the new position and the list size, e.g. selecting index 2 of 5 pictures
		// gives DeduplicationResult(2, 5).
		val pages = DeduplicationResult(position, items.size)
		// buildPageInfo takes the position explicitly, so it reads the newly selected picture
		// before currentPage is updated.
		val mapping = buildPageInfo(position)
		currentPage = position
		updateState { updatePageInfo(mapping, pages, this) }
	}

	private fun removeItem(picture: Picture)
	{ repositoryFacade.deletePicture(picture.id) }

	private fun handleError(throwable: Throwable)
	{ updateState { errorState(throwable, this) } }

	private fun buildPageInfo(position: Int): BackupExecutor
	{
		val filtersList = items
			.getOrNull(position)
			?.original
			?.filter
		// A missing picture or filter falls back to the None mapping, the same one used for the
		// initial state.
		val type = filtersList?.colorFilterType?: ColorFilterType.None()
		return getColorFilterIcon.toMapping(type)
	}

	private fun onItemsLoaded(items: List<Picture>)
	{ setItems(items) }

	private fun onItemsReloaded(items: List<Picture>)
	{ handleItems(items) }

	private fun setItems(items: List<Picture>)
	{
		this.items = items
		// Resolved once and then cleared, so later reloads keep the current page. For ids a, b and
		// c, a pending "c" gives page 2, while an unknown id gives page 0.
		pendingItemId?.let { currentPage = indexOfItem(items, it) }
		pendingItemId = null
		val pages = DeduplicationResult(currentPage, items.size)
		val type = buildPageInfo(currentPage)
		val status = GalleryEvent.PicturesLoaded(items)
		updateState { withPageState(type, pages, status, this) }
	}

	private fun rotateItemAsync(picture: Picture): Completable
	{
		// fromAction defers the rotation until subscription, so it runs on the scheduler chosen by
		// the caller.
		return Completable
			.fromAction { rotateItem(picture) }
	}

	private fun loadItems(): Single<List<Picture>>
	{
		// fromCallable defers the query to the io thread, and an exception thrown here reaches
		// onLoadFailed through onError.
		return Single
			.fromCallable {
				pictureRepository.getAllPictures()
			}
	}

	private fun clearRepository()
	{
		repositoryFacade.deleteAllPictures()
	}

	private fun dismissSelection()
	{ updateState{ resetSelection(this) } }

	private fun onLoadFailed(throwable: Throwable)
	{ handleError(throwable) }

	// Falls back to the first page when the id is not found
	private fun indexOfItem(items: List<Picture>, id: String): Int
	{ return items.indexOfFirst { it.id == id }.takeIf { it >= 0 }?: 0 }

	/**
	 * Only the delete flow comes here. A non-empty list is shown, and an empty one clears
	 * processing and navigates to the camera.
	 */
	private fun handleItems(items: List<Picture>)
	{ if (items.isNotEmpty()) setItems(items) else updateState { showLoadingItems(this) } }

	private fun rotateItem(picture: Picture)
	{
		// Each call adds a quarter turn to the stored angle, e.g. 90 becomes 180.
		val rotationValue = picture
			.original
			.rotation
			.degrees + 90f
		val compat = picture.withAdjustment(rotationValue)
		repositoryFacade.updatePicture(compat)
	}

	/**
	 * Each reducer below returns a copy of the state, and fields it does not name keep their
	 * values.
	 */
	private fun showLoadingState(currentState: GalleryState): GalleryState =
		currentState.copy(event = GalleryEvent.Navigate(ScreenIntent.OpenCameraScreenIntent(true)))

	private fun clearState(currentState: GalleryState): GalleryState =
		currentState.copy(event = GalleryEvent.ConfirmExit)

	private fun resetState(currentState: GalleryState): GalleryState =
		currentState.copy(event = null)

	private fun showItemFailure(currentState: GalleryState): GalleryState =
		currentState.copy(event = GalleryEvent.Navigate(ScreenIntent.OpenSaveScreenIntent(false)))

	private fun hideRetry(currentState: GalleryState): GalleryState =
		currentState.copy(event = GalleryEvent.Navigate(ScreenIntent.OpenRearrangeScreenIntent(false)))

	private fun markBusyWithAction(currentState: GalleryState): GalleryState =
		currentState.copy(processing = true)

	private fun markBusy(currentState: GalleryState): GalleryState =
		currentState.copy(processing = true)

	private fun applyItemAction(event: ScreenIntent.OpenCropScreenIntent, currentState: GalleryState): GalleryState =
		currentState.copy(event = GalleryEvent.Navigate(event))

	private fun clearSelectionState(currentState: GalleryState): GalleryState =
		currentState.copy(event = GalleryEvent.Close)

	private fun applyItemChange(event: ScreenIntent.OpenFilterScreenIntent, currentState: GalleryState): GalleryState =
		currentState.copy(event = GalleryEvent.Navigate(event))

	private fun resetSelection(currentState: GalleryState): GalleryState =
		currentState.copy(processing = false, event = GalleryEvent.Close)

	private fun updatePageInfo(type: BackupExecutor, pages: DeduplicationResult, currentState: GalleryState): GalleryState =
		currentState.copy(filterIcon = type, pageInfo = pages)

	/**
	 * Clears processing as well, so a rotate, delete or clear that fails does not stay busy.
	 */
	private fun errorState(throwable: Throwable, currentState: GalleryState): GalleryState =
		currentState.copy(
			processing = false,
			event = GalleryEvent.ShowMessage(throwable)
		)

	private fun showLoadingItems(currentState: GalleryState): GalleryState =
		currentState
			.copy(processing = false, event = GalleryEvent.Navigate(ScreenIntent.OpenCameraScreenIntent(true)))

	/**
	 * Applies all results of a load in one copy: icon, page info, the end of processing and the
	 * PicturesLoaded event.
	 */
	private fun withPageState(type: BackupExecutor, pages: DeduplicationResult, status: GalleryEvent.PicturesLoaded, currentState: GalleryState): GalleryState =
		currentState.copy(filterIcon = type, pageInfo = pages, processing = false, event = status)
}
