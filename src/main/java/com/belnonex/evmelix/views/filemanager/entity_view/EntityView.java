/*
 * Wraps a swipe-to-refresh RecyclerView and a placeholder container in one widget, and passes most
 * of its work to the adapter. The adapter is cast as needed to SelectionHost, FileListContract,
 * FileListView, ItemsState or PagingLoader, so setAdapter or setAdapterAndPool must run before any
 * method that uses it. Adapter callbacks add item views to a ThumbnailLoader queue or remove them
 * from it. Content changes re-apply the layout mode between saving and restoring the layout
 * manager's state. Scroll listeners turn the visible range into row or page numbers for callers.
 */
package com.belnonex.evmelix.views.filemanager.entity_view;

import app.imagesource.ImageSourceFactory;
import app.imagesource.ThumbnailLoader;
import app.itemdecor.EntryClickListener;
import app.itemdecor.NoOpEntryClickListener;
import app.view3.BlankViewFactory;
import app.view3.ViewFactory;

import account.auth.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;

import app.listener.Action;
import listener.ItemClickListener;
import listener.ItemLongClickListener;
import listener.ItemSelectedListener;
import listener.ItemUnselectedListener;
import listener.ItemViewPreparedListener;
import listener.ItemsUpdatedListener;

import app.listener.empty.NoOpAction;

import com.sellalin.zuzik.itemsview.recyclerview.PageChangedListener;
import com.sellalin.zuzik.itemsview.recyclerview.ViewTypePoolSize;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.PageCalculator;
import com.sellalin.zuzik.itemsview.recyclerview.external_resource_availability.AllAvailableExternalResourceAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ExternalResourceAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.RefreshListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullRefreshListener;

import callback.RestoreCallback;
import callback.ScrollOffsetListener;

import defaultcallback.NoOpStateCallback;

import app.filelist.layout.LayoutConfig;
import viewtypes.ItemsState;

import app.filemanager.adapter.FileListContract;
import app.filemanager.adapter.FileListView;

import app.filemanager.selection.SelectionHost;

import data.paging.PagingLoader;
import data.paging.SortResult;

import app.filter10.Filter;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class EntityView extends FrameLayout {
    /**
     * Both scroll listeners use this to read the first and last visible positions.
     */
    private final VisiblePositionProvider visiblePositionProvider;
    private final StateRunner stateRunner;
    private final FrameLayout placeholderContainer;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    /**
     * Holds the item views whose thumbnails are loading; the adapter callbacks wired in
     * setAdapterAndPool add and remove entries.
     */
    private final ThumbnailLoader externalResourceGateways;

    /**
     * The constructor and the setter fall back to BlankViewFactory, so this is never null.
     */
    private ViewFactory placeholderViewFactory;

    private ExternalResourceAvailability externalResourceAvailability;
    private RecyclerView.Adapter adapter;
    private EntryClickListener decoration;
    private Action contentChangedListener;
    private RefreshListener onRefreshListener;
    /**
     * The keys are used as layout mode numbers in applyLayoutMode and as view types when the
     * recycled pool is checked in updateRecycledPools.
     */
    private Map<Integer, LayoutConfig> layoutModeMap;
    /**
     * setColumnSizes only stores these two fields; withPreservedState reads them, and columnWidth
     * is the key it uses to pick the layout mode.
     */
    private int columnWidth;
    private int columnSpacing;

    public EntityView(Context context) {
        this(context, null);
    }

    public EntityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every collaborator starts as a no-op or default object, so callbacks and listeners can
        // fire before any setter has run.
        visiblePositionProvider = new VisiblePositionProvider();
        externalResourceGateways = new ThumbnailLoader();
        placeholderViewFactory = BlankViewFactory.getInstance();
        externalResourceAvailability = AllAvailableExternalResourceAvailability.getInstance();
        decoration = NoOpEntryClickListener.NONE;
        stateRunner = new LayoutStateRunner();
        contentChangedListener = NoOpAction.INSTANCE;
        onRefreshListener = NullRefreshListener.INSTANCE;

        // Inflation must come first, because the findViewById calls below look up views from this
        // layout.
        inflate(context, R.layout.view_entites, this);
        this.swipeRefreshLayout = findViewById(R.id._view__entites_swipe_refresh_layout);
        this.recyclerView = findViewById(R.id._view__entites_list_recycler_view);
        this.placeholderContainer = findViewById(R.id._view_back_placeholder_container);
        // The cast assumes the RecyclerView's default animator, which is a SimpleItemAnimator;
        // with change animations off, changed items rebind in place instead of cross-fading.
        final SimpleItemAnimator itemAnimator = (SimpleItemAnimator) this.recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // A pull gesture calls onRefresh, which reports the item range to the RefreshListener.
        this.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // Runs last because it sets the colours of the swipeRefreshLayout found above.
        applyStyleAttributes(attrs);
    }

    private static void noOp() {
    }

    /**
     * Error sink for runAsync: the stack trace is printed and the error goes no further.
     */
    private static void logError(final Throwable throwable) {
        throwable.printStackTrace();
    }

    private void stopRefreshing() {
        this.swipeRefreshLayout.setRefreshing(false);
    }

    private void onItemSelectedAction(final BaseEntityItemView baseEntityItemView) {
        final EntityItemModel entityItemModel = baseEntityItemView.getEntity();
        // A thumbnail load is queued only when the view has a model and the availability policy
        // accepts its entity; the default policy accepts every entity.
        if (entityItemModel != null && externalResourceAvailability.isAvailable(entityItemModel.getEntity())) {
            this.externalResourceGateways.enqueue(baseEntityItemView);
        }
    }


    private void onItemUnselectedAction(final BaseEntityItemView baseEntityItemView) {
        final EntityItemModel entityItemModel = baseEntityItemView.getEntity();
        if (entityItemModel != null && externalResourceAvailability.isAvailable(entityItemModel.getEntity())) {
            // Mirrors onItemSelectedAction and removes queued work for this view under the same
            // two conditions.
            this.externalResourceGateways.removeMatching(baseEntityItemView);
        }
    }

    private void onItemViewPrepared(final BaseEntityItemView baseEntityItemView) {
        final EntityItemModel entityItemModel = baseEntityItemView.getEntity();
        // Unlike the two handlers above, it drops queued work for a rebound view after checking
        // only that the view has a model, not availability.
        if (entityItemModel != null) {
            this.externalResourceGateways.removeMatching(baseEntityItemView);
        }
    }

    private void onContentChanged() {
        // Re-applies the layout mode and view types while keeping the scroll state, and only then
        // tells the listener.
        withPreservedState(NoOpStateCallback.INSTANCE);
        this.contentChangedListener.perform();
    }

    private void startRefreshing() {
        this.swipeRefreshLayout.setRefreshing(true);
    }

    // Fills the pool with new view holders until the maximum for the view type is reached.
    private void prefillRecycledViews(final RecyclerView.RecycledViewPool recycledViewPool, final ViewTypePoolSize connectionSession) {
        while (recycledViewPool.getRecycledViewCount(connectionSession.getViewTypeConst()) < connectionSession.getMaxPoolSize()) {
            // Each holder is made with the RecyclerView as its parent, and this.adapter must
            // already be set. For example, a maximum of 4 with 1 holder pooled creates 3; a
            // maximum of 0 creates none.
            final RecyclerView.ViewHolder viewHolder = this.adapter.createViewHolder(this.recyclerView, connectionSession.getViewTypeConst());
            recycledViewPool.putRecycledView(viewHolder);
        }
    }

    private void applyStyleAttributes(final AttributeSet set) {
        // In the layout editor preview the theme lookup is skipped and the default indicator
        // colour stays.
        if (isInEditMode()) {
            return;
        }
        // Reads StyleableIds.entityView with no default style. Index 0 is the refresh indicator
        // colour, and black is used when it is unset.
        final TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(set, StyleableIds.entityView, 0, 0);
        try {
            this.swipeRefreshLayout.setColorSchemeColors(obtainStyledAttributes.getColor(0, ContextCompat.getColor(this.getContext(), android.R.color.black)));
        } finally {
            // Recycling in finally returns the TypedArray even if reading the colour throws.
            obtainStyledAttributes.recycle();
        }
    }

    private void applyLayoutMode(final int n) {
        // A missing map, a missing key, or a config without a layout manager leaves the current
        // layout manager and decorations as they are.
        final LayoutConfig layoutMode = this.layoutModeMap == null ? null : this.layoutModeMap.get(n);
        if (layoutMode != null) {
            final RecyclerView.LayoutManager layoutManager = layoutMode.getLayoutManager();
            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
                if (layoutMode.getDecoration() != null) {
                    // Decorations only accumulate here, so callers run detachLayoutModes first;
                    // otherwise every call would add another copy.
                    this.recyclerView.addItemDecoration(layoutMode.getDecoration());
                }
            }
        }
    }

    private void detachLayoutModes() {
        if (this.layoutModeMap == null) {
            return;
        }
        // Every mode's decoration is removed, not just the active one, because which one was added
        // is not tracked.
        for (final LayoutConfig layoutMode : this.layoutModeMap.values()) {
            if (layoutMode.getDecoration() != null) {
                this.recyclerView.removeItemDecoration(layoutMode.getDecoration());
            }
        }
    }

    private void updateRecycledPools(final Map<Integer, LayoutConfig> map, final boolean prefill) {
        final RecyclerView.RecycledViewPool recycledViewPool = this.recyclerView.getRecycledViewPool();
        // The HashSet merges pool-size entries listed by several modes, so each entry is applied
        // once.
        final HashSet<ViewTypePoolSize> set = new HashSet<>();
        // If any view type keyed in the map already has pooled holders, the whole shared pool is
        // cleared once, dropping holders built for the old layout.
        for (final Integer key : map.keySet()) {
            if (recycledViewPool.getRecycledViewCount(key) > 0) {
                recycledViewPool.clear();
                break;
            }
        }
        for (final LayoutConfig layoutMode : map.values()) {
            final EntityItemsSource itemsSource = layoutMode.getItemsSource();
            if (itemsSource != null) {
                set.addAll(itemsSource.getItems());
            }
        }
        ((FileListView) this.adapter).setSelectionMode(true);
        for (final ViewTypePoolSize connectionSession : set) {
            // The cap is set before prefilling, so the prefill loop stops at this same maximum.
            recycledViewPool.setMaxRecycledViews(connectionSession.getViewTypeConst(), connectionSession.getMaxPoolSize());
            if (prefill) {
                this.prefillRecycledViews(recycledViewPool, connectionSession);
            }
        }
        ((FileListView) this.adapter).setSelectionMode(false);
    }

    private void runAsync(final io.reactivex.rxjava3.functions.Action action) {
        // subscribeOn the main-thread scheduler runs the action on the Android main thread rather
        // than on the caller's thread. Completion is ignored and errors go to logError.
        io.reactivex.rxjava3.core.Completable.fromAction(action).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> EntityView.noOp(), throwable -> EntityView.logError(throwable));
    }

    private void refreshItems() {
        // Hides the refresh indicator and drops every queued thumbnail load.
        finishRefreshAsync();
        this.externalResourceGateways.clearQueue();
    }

    public void finishRefreshAsync() {
        this.runAsync(() -> this.stopRefreshing());
    }

    /**
     * The adapter's isEmpty tells whether its selection callback is in select mode.
     */
    public boolean isSelectMode() {
        return ((FileListContract) this.adapter).isEmpty();
    }

    public void refreshAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    public void startRefresh() {
        startRefreshAsync();
    }

    /**
     * reloadItems and reloadContent do the same as finishRefreshAsync: they hide the refresh
     * indicator on the main thread.
     */
    public void reloadItems() {
        finishRefreshAsync();
    }

    public void reloadContent() {
        finishRefreshAsync();
    }

    public void onRefresh() {
        // Reports the range from 0 to the adapter position that FileListView.toAdapterPosition
        // derives from the current item count.
        final int position = ((FileListView) this.adapter).toAdapterPosition(this.adapter.getItemCount());
        this.onRefreshListener.onRefresh(0, position);
    }

    public void scrollToPosition(int n) {
        this.recyclerView.scrollToPosition(n);
    }

    public void clearSelection() {
        ((FileListContract) this.adapter).clear();
    }

    private class LayoutStateRunner implements StateRunner {

        /**
         * Returns null when no layout manager is set, and restoreLayoutState then skips the
         * restore.
         */
        private Parcelable saveLayoutState() {
            Parcelable state = null;
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                state = layoutManager.onSaveInstanceState();
            }
            return state;
        }

        private void restoreLayoutState(final Parcelable parcelable) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null && parcelable != null) {
                layoutManager.onRestoreInstanceState(parcelable);
            }
        }

        @Override
        public void runWithState(final RestoreCallback callback) {
            // State is saved from the current layout manager before onBeforeRestore, which may
            // replace it. The saved state is then applied to whichever manager is set afterwards,
            // which carries the scroll position across a layout switch.
            final Parcelable state = saveLayoutState();
            callback.onBeforeRestore();
            restoreLayoutState(state);
            callback.onAfterRestore();
        }

    }

    /**
     * Wraps the save, callback and restore sequence so withPreservedState does not depend on how
     * the layout state is held.
     */
    private interface StateRunner {
        void runWithState(final RestoreCallback callback);
    }

    public void setAdapterAndPool(final RecyclerView.Adapter adapter, final RecyclerView.RecycledViewPool recycledViewPool) {
        // The adapter must implement SelectionHost or a ClassCastException follows. The four
        // handlers send selection, unselection, view preparation and content changes back into
        // this view.
        this.adapter = adapter;
        this.recyclerView.setAdapter(adapter);
        ((SelectionHost) this.adapter).getActions()
                .setOnItemSelected(baseEntityItemView -> EntityView.this.onItemSelectedAction(baseEntityItemView));
        ((SelectionHost) this.adapter).getActions()
                .setOnItemUnselected(baseEntityItemView -> EntityView.this.onItemUnselectedAction(baseEntityItemView));
        ((SelectionHost) this.adapter).getActions()
                .setOnItemViewPrepared(baseEntityItemView -> EntityView.this.onItemViewPrepared(baseEntityItemView));
        ((SelectionHost) this.adapter).getActions()
                .setOnContentChanged(() -> EntityView.this.onContentChanged());
        // A null pool keeps the RecyclerView's existing pool, which is what setAdapter relies on.
        if (recycledViewPool != null) {
            this.recyclerView.setRecycledViewPool(recycledViewPool);
        }
    }

    /**
     * The adapter must be a PagingLoader; it observes data under the owner's lifecycle using the
     * given sort result.
     */
    public void bindLifecycle(final LifecycleOwner owner, final SortResult sortResult) {
        ((PagingLoader) this.adapter).observe(owner, sortResult);
    }

    /**
     * These values take effect only at the next withPreservedState call, for example on a content
     * change.
     */
    public void setColumnSizes(final int columnWidth, final int columnSpacing) {
        this.columnWidth = columnWidth;
        this.columnSpacing = columnSpacing;
    }

    public void setLayoutModes(final Map<Integer, LayoutConfig> layoutModeMap, final boolean prefill) {
        this.layoutModeMap = layoutModeMap;
        ((ItemsState) this.adapter).setViewTypeMap(layoutModeMap);
        // The adapter receives the map even when it is null, but pool sizing runs only for a
        // non-null map.
        if (layoutModeMap != null) {
            this.updateRecycledPools(layoutModeMap, prefill);
        }
    }

    public void addScrollListener(final int spanCount, final int columnSpacing, final ScrollOffsetListener scrollOffsetListener) {
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // lastPosition starts at 1, so nothing is reported while the row chosen by
            // GridPositionCalculator stays row 1.
            private final GridPositionCalculator calculator;
            private int lastPosition;

            {
                this.calculator = new GridPositionCalculator(spanCount);
                this.lastPosition = 1;
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final Pair<Integer, Integer> visiblePositions = visiblePositionProvider.getVisiblePositions(recyclerView);
                if (visiblePositions != null) {
                    // Rows are 1-based. The calculator picks the first or last partly visible row,
                    // whichever shows more items.
                    final int computePosition = this.calculator.computePosition((int) visiblePositions.first, (int) visiblePositions.second);
                    if (this.lastPosition != computePosition) {
                        this.lastPosition = computePosition;
                        // The first argument is the index of the row's first item: with spanCount
                        // 3, row 4 gives 4*3-3 = 9. The second is spanCount times columnSpacing.
                        scrollOffsetListener.onScrollChanged(computeOffset(computePosition, spanCount), spanCount * columnSpacing);
                    }
                }
            }
        });
    }

    /**
     * Tells the listener of each move to another page of pageSize items (1-based; nothing is told
     * until the page that fills most of the screen leaves page 1), with the page's first position
     * and the number of items to load: pageSize times prefetchPagesCount.
     */
    public void setLoadMoreListener(final int pageSize, final int prefetchPagesCount, final PageChangedListener listener) {
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private final PageCalculator calculator = new PageCalculator(pageSize);
            private int previousPageNumber = 1;

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final Pair<Integer, Integer> visiblePositions = visiblePositionProvider.getVisiblePositions(recyclerView);
                if (visiblePositions != null) {
                    final int pageNumber = this.calculator.getPageNumber(visiblePositions.first, visiblePositions.second);
                    if (this.previousPageNumber != pageNumber) {
                        this.previousPageNumber = pageNumber;
                        // With pageSize 20 and page 3, the start is 3*20-20 = 40; with
                        // prefetchPagesCount 2, the count is 40.
                        listener.onPageChanged(pageNumber * pageSize - pageSize, pageSize * prefetchPagesCount);
                    }
                }
            }
        });
    }

    public void startRefreshAsync() {
        this.runAsync(() -> this.startRefreshing());
    }

    public void refreshItemsNow() {
        this.refreshItems();
    }

    public void selectAll() {
        ((FileListContract) this.adapter).selectAll();
    }

    public List<Object> getItems() {
        return ((FileListContract) this.adapter).getItems();
    }

    public int getItemsCount() {
        return ((FileListView) this.adapter).getSelectedCount();
    }

    public int getMode() {
        return ((ItemsState) this.adapter).getDefaultViewType();
    }

    public List<Object> getSelectedItems() {
        return ((FileListContract) this.adapter).getSelectedItems();
    }

    private int computeOffset(final int position, final int spanCount) {
        // Equals (position-1)*spanCount, so row 1 maps to offset 0.
        return position * spanCount - spanCount;
    }

    public void withPreservedState(final RestoreCallback restoreCallback) {
        // The caller's callback is wrapped so the layout is rebuilt inside the step between saving
        // and restoring state.
        this.stateRunner.runWithState(new RestoreCallback() {
            @Override
            public void onAfterRestore() {
                restoreCallback.onAfterRestore();
            }

            @Override
            public void onBeforeRestore() {
                // Order matters: all decorations are removed, the decoration hook gets this view,
                // the mode keyed by columnWidth is applied, and the adapter's view types are
                // updated. Only after that does the caller's own onBeforeRestore run.
                EntityView.this.detachLayoutModes();
                EntityView.this.decoration.onClick(EntityView.this);
                EntityView.this.applyLayoutMode(columnWidth);
                ((ItemsState) EntityView.this.adapter).setViewTypes(columnWidth, columnSpacing);
                restoreCallback.onBeforeRestore();
            }
        });
    }

    public void setAdapter(final RecyclerView.Adapter adapter) {
        this.setAdapterAndPool(adapter, null);
    }

    public void setContentChangedListener(final Action contentChangedListener) {
        this.contentChangedListener = contentChangedListener;
    }

    public void setDecoration(final EntryClickListener decoration) {
        this.decoration = decoration;
    }

    public void setExternalResourceAvailability(final ExternalResourceAvailability externalResourceAvailability) {
        this.externalResourceAvailability = externalResourceAvailability;
    }

    public void setExternalResourceGatewaysQueueExecutorConfiguration(final ImageSourceFactory loader) {
        this.externalResourceGateways.setLoader(loader);
    }

    public void setItemClickListener(final ItemClickListener itemClickListener) {
        ((SelectionHost) this.adapter).getActions().setItemClickListener(itemClickListener);
    }

    public void setItemLongClickListener(final ItemLongClickListener itemLongClickListener) {
        ((SelectionHost) this.adapter).getActions().setItemLongClickListener(itemLongClickListener);
    }

    public void setItemSelectedListener(final ItemSelectedListener itemSelectedListener) {
        ((SelectionHost) this.adapter).getActions().setItemSelectedListener(itemSelectedListener);
    }

    public void setItemSelectionAvailability(final Filter selectionFilter) {
        ((FileListContract) this.adapter).setFilter(selectionFilter);
    }

    public void setItemUnselectedListener(final ItemUnselectedListener itemUnselectedListener) {
        ((SelectionHost) this.adapter).getActions().setItemUnselectedListener(itemUnselectedListener);
    }

    public void setItemViewPreparedListener(final ItemViewPreparedListener itemViewPreparedListener) {
        ((SelectionHost) this.adapter).getActions().setItemViewPreparedListener(itemViewPreparedListener);
    }

    public void setItemsUpdatedListener(final ItemsUpdatedListener itemsUpdatedListener) {
        ((SelectionHost) this.adapter).getActions().setItemsUpdatedListener(itemsUpdatedListener);
    }

    public void setLayoutModeMap(final Map<Integer, LayoutConfig> map) {
        this.setLayoutModes(map, false);
    }

    public void setOnRefreshListener(final RefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setPlaceholderViewFactory(final ViewFactory placeholderViewFactory) {
        // A null factory resets to BlankViewFactory, so setPlaceholderVisibility never has a null
        // factory.
        this.placeholderViewFactory = ((placeholderViewFactory == null) ? BlankViewFactory.getInstance() : placeholderViewFactory);
    }

    /**
     * For View.VISIBLE, a new placeholder view replaces the old one on every call and fills
     * the container.
     */
    public void setPlaceholderVisibility(final int visibility) {
        if (visibility == View.VISIBLE) {
            final View view = this.placeholderViewFactory.createView(this.getContext(), null);
            this.placeholderContainer.removeAllViews();
            this.placeholderContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            this.placeholderContainer.setVisibility(View.VISIBLE);
        } else {
            // Any value other than VISIBLE, including INVISIBLE, hides the container with GONE;
            // the old placeholder view stays inside it until the next VISIBLE call.
            this.placeholderContainer.setVisibility(View.GONE);
        }
    }

    public void setSwipeToRefreshEnabled(final boolean enabled) {
        this.swipeRefreshLayout.setEnabled(enabled);
    }

    public void setSelected(final Object item, final boolean selected) {
        ((FileListContract) this.adapter).selectItem(item, selected);
    }

    public void setAllSelected(final boolean loading, final boolean value) {
        // When loading is true, value goes to the adapter's loading flag; otherwise it goes to its
        // refreshing flag.
        if (loading) {
            ((FileListContract) this.adapter).setLoading(value);
        } else {
            ((FileListContract) this.adapter).setRefreshing(value);
        }
    }
}
