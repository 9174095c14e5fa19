/*
 * Shows a folder's contents as one row of thumbnails whose column count and height follow the
 * view's width. showFileInfo turns a folder into a thumbnail request and reads a cache keyed on
 * it. It then applies the cached batch, or shows a loading overlay and fetches from the provider
 * when the network is available. Each batch goes through setContent, which binds items to child
 * views through per-view image binders. A one-shot pre-draw listener, added on each attach,
 * recomputes the column count and grows or shrinks the row to match, while detaching schedules
 * cancellation of all loads after a short delay that a quick reattach calls off.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.view

import androidx.core.view.children
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.cache6.CacheEntry
import com.belnonex.evmelix.R
import com.belnonex.evmelix.utils.NumberSimplifier
import injection.Injector
import app.upload8.FileItemDiffCallback
import app.encryption3.EncryptedFolderFilter
import app.image.ImageRequest
import app.image3.DualViewImageLoader
import app.image3.ImageLoader
import ui.image.ImageSpec
import app.messaging.EventPublisher
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEvent
import app.model.FileInfo2
import app.pagecache.CachedThumbnailsProvider
import app.thumbnail.ThumbnailBatch
import app.thumbnail.ThumbnailRequest
import app.thumbnail.ThumbnailRequestFactory
import app.thumbnail4.ThumbnailLoader
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourLoadState
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.info_placeholder.LoadingView
import filemanager.filelist.FileItemView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import availability.NetworkAvailability
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

class QuickTourFolderView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Upper bound on the slots loadThumbnails fills; also passed as the second argument of each
     * cache entry.
     */
    private val maxItems = 25L

    private val requestComparator = FileItemDiffCallback()

    /**
     * Keys are only ever FileItemView instances from registerBinder, which the cast in
     * releaseAllViews relies on.
     */
    private val viewBindings: MutableMap<View, ImageLoader> = HashMap()
    /**
     * Cleared rather than disposed in cancelPendingLoads, so it stays usable for later fetches.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var quickTourLoadingEventEmitter: EventPublisher

    @Inject
    lateinit var networkAvailability: NetworkAvailability

    @Inject
    lateinit var quickTourDisabledPredicate: EncryptedFolderFilter

    @Inject
    lateinit var requestBuilder: ThumbnailRequestFactory

    @Inject
    lateinit var cachedThumbnailsProvider: CachedThumbnailsProvider

    @Inject
    lateinit var thumbnailLoader: ThumbnailLoader


    /**
     * Starts disposed, so the first attach takes the replay branch.
     */
    private var pendingDisposable: Disposable = Disposable.disposed()
    /**
     * Last batch passed to setContent; the pre-draw listener reuses its items when the column
     * count changes.
     */
    private var currentResponse = ThumbnailBatch()
    /**
     * Set to null when a retry consumes it, which makes hasRequestChanged report a change.
     */
    private var currentRequest: ThumbnailRequest? = null
    /**
     * Columns that fit the current width; stays 0 until the first pre-draw pass, and while it is 0
     * showFileInfo applies nothing.
     */
    private var thumbnailCount = 0

    init {
        Injector.component(context).injectQuickTourFolderView(this)
        inflate(context, R.layout.quick_tour_view, this)
    }

    /**
     * These initializers run after the init block, so findViewById sees the inflated layout;
     * placed above it, they would find nothing and fail their non-null types.
     */
    private val thumbnailContainer: LinearLayout = findViewById(R.id.thumbnail_container)
    private val loadingView: LoadingView = findViewById(R.id.loading_view)
    private val spacing: Float = resources.getDimension(R.dimen.qt_view_thumbnails_spacing)
    private val thumbnailSize: Float = resources.getDimension(R.dimen.qt_view_thumbnail_size)
    /**
     * Both must be set through setImageLoader before any thumbnail view is created, since
     * createBinder reads them.
     */
    private lateinit var imageLoader: ImageRequest
    private lateinit var imageLoaderOptions: ImageSpec

    /**
     * Removes the last child count times and drops its binder; once the container is empty, the
     * extra iterations do nothing.
     */
    private fun removeThumbnails(count: Int) {
        for (i in 0 until count) {
            val child = thumbnailContainer.getChildAt(thumbnailContainer.childCount - 1)

            if (child != null) {
                viewBindings.remove(child)
                thumbnailContainer.removeView(child)
            }
        }
    }

    /**
     * Shows the remaining-count text only when the items fill every column; e.g. with 5 columns
     * and 3 items, slots 3 and 4 lose their images and the last slot's text is cleared.
     */
    private fun bindThumbnails(pojos: List<FileInfo2>, membersCount: Int) {
        loadThumbnails(pojos, 0)

        if (pojos.size >= thumbnailCount) {
            setRemainingAmount(membersCount)
        } else {
            updateLastThumbnail()
        }
    }

    private fun applyState(state: QuickTourLoadState,
                           thumbnailRespond: ThumbnailBatch = ThumbnailBatch()) {
        when (state) {
            QuickTourLoadState.LOADING -> {
                visibility = View.VISIBLE
                loadingView.visibility = View.VISIBLE
            }
            QuickTourLoadState.ERROR -> {
                // An error hides the whole view, not just the overlay.
                visibility = View.GONE
            }
            QuickTourLoadState.CONTENT -> {
                setContent(thumbnailRespond)
            }
        }
    }

    /**
     * Pairs each FileItemView from offset up to index 24 with the item and binder at the same
     * index, clears images past the list end and skips missing children. With offset 3, 5 children
     * and 10 items, only indices 3 and 4 are bound.
     */
    private fun loadThumbnails(pojo: List<FileInfo2>, offset: Int) {
        val keyPairs = ArrayList<Pair<FileInfo2, ImageLoader>>()
        val maxItems = maxItems.toInt()
        for (index in offset until maxItems) {
            val childAt = thumbnailContainer.getChildAt(index)
            if (childAt == null || childAt !is FileItemView) continue

            if (pojo.size > index)
                keyPairs.add(Pair(pojo[index], getOrCreateBinder(childAt)))
            else
                childAt.clearImages()
        }

        thumbnailLoader.loadQuickTour(keyPairs)
    }

    private fun updateHeight(foldersHaveItems: Boolean) {
        val layoutParams = layoutParams as ViewGroup.LayoutParams
        layoutParams.height = if (foldersHaveItems) computeThumbnailHeight(layoutParams.width) else 0
        this.layoutParams = layoutParams
    }

    /**
     * Clearing currentRequest first makes showFileInfo treat the request as changed, so it reloads
     * even on a cache hit; with no stored request the view is hidden.
     */
    private fun retryLastRequest() {
        val request = currentRequest
        if (request != null) {
            currentRequest = null
            showFileInfo(request.fileInfo)
        } else {
            applyState(QuickTourLoadState.ERROR)
        }
    }

    /**
     * True when there is no FileItemView child or the first one reports no thumbnail; only the
     * first is checked.
     */
    private fun areThumbnailsReady(): Boolean {
        return thumbnailContainer.children
                .firstOrNull { it is FileItemView }
                ?.let { (it as? FileItemView)?.hasNoThumbnail() } != false
    }

    private fun addThumbnails(count: Int) {
        for (i in 0 until count) {
            val thumbnailView = FileItemView(context)
            registerBinder(thumbnailView)
            thumbnailContainer.addView(thumbnailView)
        }
    }

    /**
     * Adds or removes children at the end until they equal thumbnailCount; e.g. 5 columns and 3
     * children adds 2 views with fresh binders.
     */
    private fun syncChildCount() {
        val countDiff = thumbnailCount - thumbnailContainer.childCount

        if (countDiff > 0) {
            addThumbnails(abs(countDiff))
        } else if (countDiff < 0) {
            removeThumbnails(abs(countDiff))
        }
    }

    /**
     * Stops thumbnail loads and provider fetches, then blanks every bound view's images and the
     * last view's count text.
     */
    private fun cancelPendingLoads() {
        thumbnailLoader.dispose()
        disposables.clear()
        releaseAllViews()
        updateLastThumbnail()
    }

    private fun updateLastThumbnail() {
        val childAt = thumbnailContainer.getChildAt(thumbnailContainer.childCount - 1)
        if (childAt != null && childAt is FileItemView) {
            childAt.clearText()
        }
    }

    private fun releaseAllViews() {
        viewBindings.keys.forEach { (it as FileItemView).clearImages() }
    }

    private fun createBinder(fileIcon: ImageView, thumbnail: ImageView): ImageLoader {
        return DualViewImageLoader(context, imageLoader, imageLoaderOptions, fileIcon, thumbnail)
    }

    /**
     * Replaces any earlier binder stored for the same view.
     */
    private fun registerBinder(view: FileItemView): ImageLoader {
        val thumbnailImageView = view.thumbnailImageView
        val binderForViews = createBinder(view.fileIconImageView, thumbnailImageView)
        viewBindings.put(view, binderForViews)

        return binderForViews
    }

    private fun setContent(quickTourThumbnailRespond: ThumbnailBatch) {
        visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        thumbnailContainer.visibility = View.VISIBLE

        updateHeight(quickTourThumbnailRespond.hasItems)

        // Skips rebinding only when the batch matches the previous one over the first
        // thumbnailCount items and the first slot already shows a thumbnail; otherwise running
        // loads are disposed before rebinding. The batch is stored either way.
        val shouldSkipUpdate = quickTourThumbnailRespond
                .matchesPrefix(currentResponse, thumbnailCount) && !areThumbnailsReady()
        if (!shouldSkipUpdate) {
            thumbnailLoader.dispose()
            bindThumbnails(quickTourThumbnailRespond.items, quickTourThumbnailRespond.count)
        }
        currentResponse = quickTourThumbnailRespond
    }

    /**
     * Acts only when members outnumber children; e.g. 40 members in 5 slots puts the formatted
     * amount for 35 on the last slot.
     */
    private fun setRemainingAmount(membersCount: Int) {
        if (membersCount > thumbnailContainer.childCount) {
            val child = thumbnailContainer.getChildAt(thumbnailContainer.childCount - 1)
            if (child != null && child is FileItemView) {
                val textView = child.textView
                textView.visibility = View.VISIBLE
                textView.text = formatRemainingText(membersCount - thumbnailContainer.childCount)
            }
        }
    }

    /**
     * Equal requests still count as changed when the diff callback finds their file info
     * different; a null old request always differs.
     */
    private fun hasRequestChanged(old: ThumbnailRequest?, new: ThumbnailRequest): Boolean {
        return old != new
                || !requestComparator.areContentsTheSame(old.fileInfo, new.fileInfo)
                || !requestComparator.areItemsTheSame(old.fileInfo, new.fileInfo)
    }

    /**
     * Width minus the gaps between columns, shared among columns: width 1000, size 180, spacing 20
     * gives round(1000/200) = 5 columns and (1000 − 4·20)/5 = 184. Width 0 gives 0.
     */
    private fun computeThumbnailHeight(width: Int): Int {
        if (width != 0) {
            val columns = computeColumnCount(width)
            return ((width - max(columns - 1, 0) * spacing) / columns).roundToInt()
        }
        return 0
    }

    /**
     * Rounds to nearest, so 1080/200 = 5.4 gives 5 columns.
     */
    private fun computeColumnCount(width: Int): Int {
        return (width / (thumbnailSize + spacing)).roundToInt()
    }

    private fun formatRemainingText(amount: Int): String {
        return resources.getString(
                R.string.file_manager_quick_tour_files_amount,
                NumberSimplifier().simplify(amount)
        )
    }

    private fun getOrCreateBinder(view: FileItemView): ImageLoader {
        val binderForView = viewBindings.get(view)
        return binderForView ?: registerBinder(view)
    }

    /**
     * A pending cancellation means the view returned within the delay, so it is called off and
     * loaded content kept; otherwise the last request is replayed. The listener is re-added
     * because it removes itself after one pass.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (pendingDisposable.isDisposed())
            retryLastRequest()
        else
            pendingDisposable.dispose()
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingDisposable.dispose()
        // The 100 ms wait gives a quick reattach the chance to dispose this first; the
        // cancellation itself runs on the main thread.
        pendingDisposable = Completable.complete()
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cancelPendingLoads() }, ErrorLogger.logError)
    }

    /**
     * Takes the parent's width as exact and derives height from it, ignoring the parent's height
     * spec.
     */
    override fun onMeasure(parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(parentWidthMeasureSpec)
        val height = computeThumbnailHeight(width)
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        setMeasuredDimension(width, height)
    }

    /**
     * When the column count changes and a batch with thumbnails is shown, resizes the row in place
     * and loads only new slots (3 to 5 columns binds indices 3 and 4); without thumbnails it
     * replays the last request. Returning true lets the draw proceed.
     */
    private val preDrawListener: ViewTreeObserver.OnPreDrawListener = ViewTreeObserver.OnPreDrawListener {
        val prevCount = thumbnailCount
        val newCount = computeColumnCount(width)

        if (thumbnailCount != newCount) {
            thumbnailCount = newCount
            if (currentResponse.hasThumbnails) {
                // Clears the current last slot's text before syncChildCount may move that
                // position.
                updateLastThumbnail()
                syncChildCount()
                setRemainingAmount(currentResponse.count)
                if (newCount > prevCount) {
                    loadThumbnails(currentResponse.items, prevCount)
                }
            } else {
                retryLastRequest()
            }
        }

        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        true
    }

    fun setImageLoader(loader: ImageRequest, options: ImageSpec) {
        imageLoader = loader
        imageLoaderOptions = options
    }

    /**
     * Non-folders are ignored and leave every field unchanged.
     */
    fun showFileInfo(fileInfo: FileInfo2) {
        if (!fileInfo.isFolder) {
            return
        }

        // Calls off a delayed cancellation so it cannot wipe out the loads started below.
        pendingDisposable.dispose()

        val request = requestBuilder.createRequest(fileInfo)

        // Rejected folders collapse the view but are still stored as currentRequest.
        if (quickTourDisabledPredicate.shouldSkip(fileInfo)) {
            updateHeight(false)
        } else {
            // Restores a height after an earlier collapse.
            if (height == 0)
                updateHeight(true)

            val cacheEntry = CacheEntry(request, maxItems)

            // A cached batch with an unchanged request leaves the view as it is.
            val cachedData = cachedThumbnailsProvider.getCached(cacheEntry) as ThumbnailBatch?

            if ((cachedData == null || hasRequestChanged(currentRequest, request))
                    && thumbnailCount > 0) {
                // update immediately, when we have het thumbnails loaded cached
                applyCacheResult(cacheEntry, cachedData)
            }
        }

        currentRequest = request
    }

    /**
     * Lets callers check whether a folder would count as a change without touching state.
     */
    fun isRequestChangedFor(fileInfo: FileInfo2): Boolean {
        val request = requestBuilder.createRequest(fileInfo)
        return hasRequestChanged(currentRequest, request)
    }

    /**
     * Resets loads and sizes the row before showing the cached batch, or the overlay plus a
     * provider fetch on a miss.
     */
    private fun applyCacheResult(key: CacheEntry,
                                 cachedData: ThumbnailBatch?) {
        cancelPendingLoads()
        syncChildCount()

        if (cachedData != null) {
            applyState(QuickTourLoadState.CONTENT, cachedData)
        } else {
            applyState(QuickTourLoadState.LOADING)
            loadFromProvider(key)
        }
    }

    /**
     * Without network nothing is fetched and the overlay stays; the subscription joins disposables
     * so cancelPendingLoads can stop it.
     */
    private fun loadFromProvider(key: CacheEntry) {
        if (networkAvailability.isAvailable()) {
            disposables.add(cachedThumbnailsProvider.getThumbnails(key.source, key.timestamp)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { applyState(QuickTourLoadState.CONTENT, it) },
                            {
                                // A failed fetch hides the view and posts LOADING_FAILED.
                                applyState(QuickTourLoadState.ERROR)
                                quickTourLoadingEventEmitter.post(QuickTourLoadingEvent.LOADING_FAILED)
                            }
                    )
            )
        }
    }
}
