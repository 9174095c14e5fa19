/*
 * Shows a directory preview as a row of square thumbnail slots, sized from the view's width.
 * configureWith turns a directory into a thumbnail request. It collapses the row for encrypted or
 * empty directories or when thumbnails are off, and otherwise shows cached results or fetches them
 * through the cached provider, with a loading placeholder in the meantime. The slot count comes
 * from the width and is rechecked once per attach in a pre-draw pass, which adds or removes slots
 * and fills newly added ones from the last result. Detaching schedules a delayed cleanup that a
 * quick reattach cancels, and a later attach rebuilds from the last request.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.core.view.updateLayoutParams

import com.belnonex.evmelix.R
import com.belnonex.evmelix.cache.CachedKey
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.image.loading.ImageLoader
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions
import com.belnonex.evmelix.core.utils.availability.Availability
import com.belnonex.evmelix.core.utils.file_view_display_params.GroupBy
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import com.belnonex.evmelix.utils.NumberSimplifier
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.QuickTourState
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.info_placeholder.LoadingView
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEvent
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventEmitter
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRequest
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRespond
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnails_loader.QuickTourThumbnailLoader
import com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader.EntityItemViewThumbnailLoader
import com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader.GridEntityItemViewThumbnailLoader

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.roundToInt

class QuickTourFolderView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * The injected fields are filled in init by ApplicationComponent, before any other code reads
     * them.
     */
    @Inject
    lateinit var cachedThumbnailsProvider: QuickTourCachedThumbnailsProvider
    @Network
    @Inject
    lateinit var networkAvailability: Availability
    @Inject
    lateinit var quickTourLoadingEventEmitter: QuickTourLoadingEventEmitter
    @Inject
    lateinit var thumbnailLoader: QuickTourThumbnailLoader
    @Inject
    lateinit var viewDisplayParamsProvider: PreferenceEntityViewDisplayParamsProvider
    @Inject
    lateinit var preferenceSettingsManager: PreferenceSettingsManager

    private lateinit var imageLoader: ImageLoader
    private lateinit var imageLoaderOptions: ImageLoaderOptions

    /**
     * Used both as the item quantity in the cache key and as the upper bound of the slot positions
     * that setThumbnails walks.
     */
    private val maxItemCount: Long = 25L
    /**
     * Holds each slot's thumbnail loader, keyed by the slot. Entries are added when a slot is
     * created and dropped when it is removed, so the keys are also the live slots that
     * clearThumbnails walks.
     */
    private val loadersMap: MutableMap<QuickTourFolderItem, EntityItemViewThumbnailLoader> = HashMap()
    private val disposables = CompositeDisposable()
    /**
     * Starts out already disposed, so an attach with no pending cleanup goes straight to
     * tryReloadData.
     */
    private var detachDisposable: Disposable = Disposables.disposed()
    /**
     * Holds the number of slots the current width fits. It stays 0 until the first pre-draw pass,
     * and while it is 0 configureWith never starts a load.
     */
    private var currentItemsCount = 0
    private var currentQTRequest: QTThumbnailRequest? = null
    /**
     * Holds the last result shown. The pre-draw pass reuses it to refill slots after a width
     * change, and setContent compares against it to skip redundant rebinding.
     */
    private var currentQTState: QTThumbnailRespond = QTThumbnailRespond()
    /**
     * Set when configureWith collapsed the height. A later directory that should be shown then
     * restores the calculated height even if the current height is not 0.
     */
    private var qtIsHidden = false

    /**
     * Runs before the property initializers below it, since Kotlin runs initializers in textual
     * order. The layout must be inflated before findViewById fills llContent and
     * loadingPlaceholder.
     */
    init {
        ApplicationComponent.from(context).inject(this)
        inflate(context, R.layout.view_folder_quick_tour, this)
    }

    private val llContent: LinearLayout = findViewById(R.id.ll_content)
    private val loadingPlaceholder: LoadingView = findViewById(R.id.quick_tour_loading_placeholder)
    private val dividerWidth = resources.getDimension(R.dimen.quick_tour_divider_width)
    private var fileManagerItemHeight = resources.getDimension(R.dimen.file_manager_list_item_height)

    /**
     * Recomputes the slot count from the laid-out width. If the count changed and a result is on
     * hand, the old overflow label is cleared first, because the old last slot may now sit
     * mid-row. Slots are then added or removed, the label is set on the new last slot, and only
     * new positions are filled; growing from 3 to 5 slots fills positions 3 and 4. Without a
     * result, it reloads from the last request.
     */
    private val onPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val previousItemsCount = currentItemsCount
            val currentItemsCount = getCalculatedItemsCount(width)

            if (this@QuickTourFolderView.currentItemsCount != currentItemsCount) {
                this@QuickTourFolderView.currentItemsCount = currentItemsCount
                val savedState = currentQTState
                if (savedState.hasInfo()) {
                    clearRemainingAmount()
                    adjustQuickTourFolderItemsCount()
                    val membersCount = savedState.membersCount
                    setRemainingAmount(membersCount)
                    if (currentItemsCount > previousItemsCount) {
                        setThumbnails(savedState.pojos, previousItemsCount)
                    }
                } else {
                    tryReloadData()
                }

            }
            // The listener removes itself after one pass, and onAttachedToWindow adds it again, so
            // the count is rechecked once per attach.
            viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    }

    /**
     * Must run before any slot is created, because createGridLoader reads both lateinit fields and
     * would throw otherwise.
     */
    fun setImageLoadingAssets(imageLoader: ImageLoader, imageLoaderOptions: ImageLoaderOptions) {
        this.imageLoader = imageLoader
        this.imageLoaderOptions = imageLoaderOptions
    }

    /**
     * Non-directories are ignored and leave the current state in place. For a directory, any
     * pending detach cleanup is cancelled first.
     */
    fun configureWith(fileInfo: FileInfo) {
        if (!fileInfo.isDirectory) {
            return
        }
        detachDisposable.dispose()

        // The request is built even when the row is collapsed, and it is stored at the end, so a
        // reattach or a width change can rebuild from it.
        val newQTRequest = QTThumbnailRequest(fileInfo, getCurrentSortType(), GroupBy.IS_DIRECTORY_ASC)
        if (dirIsEncrypted(fileInfo) || dirIsEmpty(fileInfo) || quickTourShouldNotBeShown()) {
            updateLayoutParams { height = 0 }
            qtIsHidden = true
        } else {
            if (height == 0 || qtIsHidden) {
                updateLayoutParams { height = getCalculatedHeight(width) }
                qtIsHidden = false
            }
            val key = CachedKey(newQTRequest, maxItemCount)
            val cachedData = cachedThumbnailsProvider.getDataForCachedKeySync(key)
            // Loads when there is no stored request, nothing cached, or a path different from the
            // stored one, and only once slots exist. The same directory with cached data and a
            // stored request keeps what is already shown.
            if ((hasNoActiveRequests() || cachedData == null || newDirDiffersFromCurrent(fileInfo))
                && currentItemsCount > 0) {
                loadDataIfRequired(key, cachedData)
            }
        }
        currentQTRequest = newQTRequest
    }

    /**
     * Ignores the parent's height spec: the width is taken as given and the height always comes
     * from getCalculatedHeight.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val calculatedHeight = getCalculatedHeight(width)
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY))
        setMeasuredDimension(width, calculatedHeight)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // isDisposed is true when no cleanup is pending, that is, never scheduled, already
        // completed, or cancelled by configureWith, so the view rebuilds from the last request.
        // Otherwise a reattach within 100 ms cancels the pending cleanup and the shown thumbnails
        // stay.
        if (detachDisposable.isDisposed) {
            tryReloadData()
        } else {
            detachDisposable.dispose()
        }
        viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachDisposable.dispose()
        // Postpones cleanup by 100 ms and delivers it on the main thread, which gives a quick
        // reattach the chance to cancel it.
        detachDisposable = Completable.complete().delay(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cleanUp() }, Throwable::printStackTrace)
    }

    /**
     * Clearing currentQTRequest before calling configureWith makes hasNoActiveRequests true, so
     * the cache shortcut cannot skip the load. With no stored request there is nothing to rebuild,
     * and the error state hides the view; this is what happens on an attach before any
     * configureWith.
     */
    private fun tryReloadData() {
        val currentQTRequest: QTThumbnailRequest? = this.currentQTRequest
        if (currentQTRequest == null) {
            setState(QuickTourState.ERROR)
        } else {
            this.currentQTRequest = null
            val fileInfo = currentQTRequest.fileInfo
            configureWith(fileInfo)
        }
    }

    /**
     * Cancels old jobs, clears thumbnails and resizes the row before the new result is shown, so
     * no slot keeps a thumbnail from the previous directory.
     */
    private fun loadDataIfRequired(key: CachedKey<QTThumbnailRequest>,
                                   cachedData: QTThumbnailRespond?) {
        cleanUp()
        adjustQuickTourFolderItemsCount()
        if (cachedData == null) {
            setState(QuickTourState.LOADING)
            loadData(key)
        } else {
            setState(QuickTourState.CONTENT, cachedData)
        }
    }

    private fun cleanUp() {
        thumbnailLoader.clearJobs()
        disposables.clear()
        clearThumbnails()
        clearRemainingAmount()
    }

    /**
     * Without network nothing is requested, and the loading placeholder stays visible. Results
     * arrive on the main thread, and the subscription is held in disposables so that cleanUp can
     * cancel it. A failure hides the view and emits LOADING_FAILED.
     */
    private fun loadData(key: CachedKey<QTThumbnailRequest>) {
        if (networkAvailability.available()) {
            disposables.add(cachedThumbnailsProvider.getDataForKey(key.dataKey, key.quantity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { content -> setState(QuickTourState.CONTENT, content) },
                    { throwable ->
                        setState(QuickTourState.ERROR)
                        quickTourLoadingEventEmitter.emitEvent(QuickTourLoadingEvent.LOADING_FAILED)
                    }))
        }
    }

    /**
     * ERROR only changes visibility and leaves the height and the slots as they are.
     */
    private fun setState(state: QuickTourState,
                         thumbnailRespond: QTThumbnailRespond = QTThumbnailRespond()) {
        when (state) {
            QuickTourState.LOADING -> {
                visibility = View.VISIBLE
                loadingPlaceholder.visibility = View.VISIBLE
            }
            QuickTourState.CONTENT -> setContent(thumbnailRespond)
            QuickTourState.ERROR   -> visibility = View.GONE
            else                   -> { }
        }
    }

    private fun setContent(quickTourThumbnailRespond: QTThumbnailRespond) {
        visibility = View.VISIBLE
        loadingPlaceholder.visibility = View.GONE
        llContent.visibility = View.VISIBLE
        // Slots are rebound only when the new result differs from the current one for the current
        // slot count (as equalsOther decides) or the first slot has no bitmap. This way, the same
        // cached result delivered again does not reload images, while currentQTState is updated
        // either way.
        if (!quickTourThumbnailRespond.equalsOther(currentQTState, currentItemsCount)
            || viewsHasNoBitmap()) {
            thumbnailLoader.clearJobs()
            setAllThumbnailsAndCounter(quickTourThumbnailRespond.pojos,
                quickTourThumbnailRespond.membersCount)
        }
        currentQTState = quickTourThumbnailRespond
    }

    /**
     * Also returns true when the row has no slots yet, which forces a rebind.
     */
    private fun viewsHasNoBitmap(): Boolean {
        return llContent.children
            .firstOrNull { it is QuickTourFolderItem }
            ?.let { it as QuickTourFolderItem }
            ?.hasNoBitmap() ?: true
    }

    /**
     * The overflow label appears only when the result fills every slot. Example: 4 slots, 25 items
     * returned and 30 members give a last slot showing the text for 26; with 3 items returned, no
     * label is shown.
     */
    private fun setAllThumbnailsAndCounter(pojos: List<FileInfo>, membersCount: Int) {
        setThumbnails(pojos, 0)
        if (pojos.size < currentItemsCount) {
            clearRemainingAmount()
        } else {
            setRemainingAmount(membersCount)
        }
    }

    /**
     * Walks positions from posFrom up to 25, skipping positions past the row's children, where
     * getChildAt returns null. Slots with an item are queued with their loader and loaded in one
     * batch, and slots past the end of the list are cleared.
     */
    private fun setThumbnails(pojos: List<FileInfo>, posFrom: Int) {
        val viewQueue = mutableListOf<Pair<FileInfo, EntityItemViewThumbnailLoader>>()
        for (pos in posFrom until maxItemCount) {
            val quickTourFolderItem = llContent.getChildAt(pos.toInt())
            if (quickTourFolderItem != null && quickTourFolderItem is QuickTourFolderItem) {
                if (pojos.size > pos) {
                    viewQueue.add(Pair(pojos[pos.toInt()], getLoader(quickTourFolderItem)))
                } else {
                    quickTourFolderItem.clearThumbnails()
                }
            }
        }
        thumbnailLoader.loadThumbnails(viewQueue)
    }

    private fun getLoader(view: QuickTourFolderItem): EntityItemViewThumbnailLoader {
        return loadersMap[view] ?: createLoader(view)
    }

    /**
     * Acts only when the member count exceeds the slot count. The last slot's text view then shows
     * the count not covered by slots, passed through NumberSimplifier into the remaining-amount
     * string; 5 slots and 12 members give an amount of 7.
     */
    private fun setRemainingAmount(membersCount: Int) {
        if (membersCount > llContent.childCount) {
            val lastQuickTourItem = llContent.getChildAt(llContent.childCount - 1)
            if (lastQuickTourItem != null
                && lastQuickTourItem is QuickTourFolderItem) {
                lastQuickTourItem.textView.visibility = View.VISIBLE
                lastQuickTourItem.textView.text =
                    getConfiguredRemainingAmount(membersCount - llContent.childCount)
            }
        }
    }

    private fun getConfiguredRemainingAmount(amount: Int): String {
        return resources.getString(R.string.folder_quick_tour_remaining_amount,
            NumberSimplifier().simplify(amount))
    }

    /**
     * Example: a width of 1080, an item dimension of 200 and a divider of 4 give round(1080 / 204)
     * = 5 slots. The 4 dividers take 16, so the height is round(1064 / 5) = 213.
     */
    private fun getCalculatedHeight(width: Int): Int {
        val itemsCount = getCalculatedItemsCount(width)
        val dividersWidth = max(itemsCount - 1, 0) * dividerWidth
        // Slots are square: the height equals one slot's width. If width rounds to zero items
        // there is no slot, so the height is zero.
        if (itemsCount <= 0) {
            return 0
        }
        return ((width - dividersWidth) / itemsCount).roundToInt()
    }

    /**
     * Rounds to the nearest whole count, so a width that fits 4.6 slots gives 5 narrower slots,
     * and a width of 0 gives 0.
     */
    private fun getCalculatedItemsCount(width: Int): Int {
        return (width / (fileManagerItemHeight + dividerWidth)).roundToInt()
    }

    /**
     * A directory counts as encrypted if its decoded name differs from its raw name or if its name
     * starts with a fixed prefix.
     */
    private fun dirIsEncrypted(directory: FileInfo): Boolean {
        return (directory.decodedName != directory.name)
            || directory.name.startsWith("D_HDTLRN_")
    }

    /**
     * Counts as empty only if both the member count and the content length are zero.
     */
    private fun dirIsEmpty(directory: FileInfo): Boolean {
        return directory.membersCount == 0 && directory.contentLength == 0L
    }

    private fun quickTourShouldNotBeShown(): Boolean {
        return !preferenceSettingsManager.showThumbnails()
    }

    /**
     * Adds or removes slots at the end until the row holds currentItemsCount of them.
     */
    private fun adjustQuickTourFolderItemsCount() {
        val delta = currentItemsCount - llContent.childCount
        if (delta > 0) {
            addQuickTourFolderItems(delta.absoluteValue)
        } else if (delta < 0) {
            removeQuickTourFolderItems(delta.absoluteValue)
        }
    }

    private fun addQuickTourFolderItems(count: Int) {
        for (i in 0 until count) {
            val quickTourFolderItem = QuickTourFolderItem(context)
            createLoader(quickTourFolderItem)
            llContent.addView(quickTourFolderItem)
        }
    }

    /**
     * Removes slots from the end and drops each loader entry as well, so loadersMap holds only
     * slots still in the row.
     */
    private fun removeQuickTourFolderItems(count: Int) {
        for (i in 0 until count) {
            val lastQuickTourFolderItem = llContent.getChildAt(llContent.childCount - 1)
            if (lastQuickTourFolderItem != null) {
                loadersMap.remove(lastQuickTourFolderItem)
                llContent.removeView(lastQuickTourFolderItem)
            }
        }
    }

    /**
     * Registers the loader so that getLoader and clearThumbnails can find it.
     */
    private fun createLoader(view: QuickTourFolderItem): EntityItemViewThumbnailLoader {
        val thumbnailImage = view.thumbnailImageView
        val loader = createGridLoader(view.fileIconImageView, thumbnailImage)
        loadersMap[view] = loader
        return loader
    }

    private fun createGridLoader(fileIcon: ImageView, thumbnail: ImageView): EntityItemViewThumbnailLoader {
        return GridEntityItemViewThumbnailLoader(context, imageLoader, imageLoaderOptions,
            fileIcon, thumbnail)
    }

    private fun clearThumbnails() {
        loadersMap.keys.forEach { it.clearThumbnails() }
    }

    /**
     * Only the last slot carries the overflow label, so only that slot is reset.
     */
    private fun clearRemainingAmount() {
        val lastQuickTourItem = llContent.getChildAt(llContent.childCount - 1)
        if (lastQuickTourItem != null && lastQuickTourItem is QuickTourFolderItem) {
            lastQuickTourItem.clearRemainingAmount()
        }
    }

    private fun getCurrentSortType(): SortType {
        return viewDisplayParamsProvider.getEntityViewDisplayParams().sortType
    }

    private fun hasNoActiveRequests(): Boolean {
        return currentQTRequest == null
    }

    /**
     * A null stored request counts as a different directory.
     */
    private fun newDirDiffersFromCurrent(fileInfo: FileInfo): Boolean {
        return fileInfo.path != currentQTRequest?.fileInfo?.path
    }
}
