/*
 * Wraps a RecyclerView in a swipe-to-refresh layout with a placeholder frame, and forwards data,
 * selection and listener calls to the adapter given to setAdapter. Layout modes come from a map of
 * LayoutModeBundle entries keyed by mode. Applying a mode removes every bundle's decoration,
 * installs the chosen layout manager and decoration, and asks the coordinator to switch the
 * adapter, while the scroll state is saved before and restored after. Item views that appear are
 * registered with a gateway executor when their item is available, and unregistered on
 * disappearing or when refreshing stops. setAdapter must run before any adapter call, and
 * setLayoutModeMap before a mode is applied.
 */
package com.sellalin.zuzik.itemsview.recyclerview.items_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnonex.evmelix.R;
import com.sellalin.zuzik.itemsview.gateway.GatewaysQueueExecutor;
import com.sellalin.zuzik.itemsview.gateway.KeyValueGatewayFactory;
import com.sellalin.zuzik.itemsview.recyclerview.AdapterStateContext;
import com.sellalin.zuzik.itemsview.recyclerview.ItemViewTypeSelector;
import com.sellalin.zuzik.itemsview.recyclerview.ItemsViewAdapter;
import com.sellalin.zuzik.itemsview.recyclerview.LayoutMode;
import com.sellalin.zuzik.itemsview.recyclerview.PageChangedListener;
import com.sellalin.zuzik.itemsview.recyclerview.RecyclerViewAdapterCoordinator;
import com.sellalin.zuzik.itemsview.recyclerview.ViewHolder;
import com.sellalin.zuzik.itemsview.recyclerview.ViewTypePoolSize;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSourceable;
import com.sellalin.zuzik.itemsview.recyclerview.external_resource_availability.AllAvailableExternalResourceAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ContentChangeListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ExternalResourceAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemAppearListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemClickListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemDisappearListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemLongClickListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectedListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemUnselectedListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewPreparedListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemsUpdatedListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemsViewDecoration;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.RefreshListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullContentChangeListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullItemsViewDecoration;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullRefreshListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullScrollListener;
import com.sellalin.zuzik.itemsview.recyclerview.null_objects.NullViewFactory;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Adapter must be both a RecyclerView adapter over ViewHolder<V> and an ItemsViewAdapter, so one
 * object serves RecyclerView and the selection and listener calls; V likewise must be a View and
 * an ItemView.
 */
@SuppressWarnings("unchecked")
public class ItemsView<Item, ExternalResource, DS extends DataSource<?>, V extends View & ItemView<Item, ExternalResource>,
        Adapter extends RecyclerView.Adapter<ViewHolder<V>> & ItemsViewAdapter<Item, ExternalResource, DS, V>>
        extends LinearLayout {

    /**
     * Stored by setLayoutMode and read only when applyLayoutModeWithScroll runs, so setting them
     * alone changes nothing on screen.
     */
    private int mode;
    private int progressItemViewType;
    private final RecyclerView recyclerView;
    private final RecyclerViewAdapterCoordinator<Item, ExternalResource, V, Adapter> coordinator = new RecyclerViewAdapterCoordinator<>();
    /**
     * Null until setLayoutModeMap; clearing and adding decorations read it, so a mode can be
     * applied only after the map is set and holds an entry for that mode.
     */
    private Map<Integer, LayoutModeBundle<Item, ExternalResource, V>> layoutModeMap;
    private final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Tracks item views registered for external resources; fed by the appear and disappear
     * callbacks wired in setAdapter.
     */
    private final GatewaysQueueExecutor<Item, ExternalResource> externalResourceGatewaysQueueExecutor
            = new GatewaysQueueExecutor<>();
    private final FrameLayout viewPlaceholder;
    /**
     * Null-object defaults let the view run before any setter is called; only the placeholder
     * setter maps a null argument back to its default.
     */
    private ViewFactory<?> placeholderViewFactory = NullViewFactory.getInstance();
    private ExternalResourceAvailability<Item> externalResourceAvailability = AllAvailableExternalResourceAvailability.getInstance();
    private RefreshListener refreshListener = NullRefreshListener.INSTANCE;
    private ItemsViewDecoration decoration = NullItemsViewDecoration.INSTANCE;
    /**
     * One fixed strategy wraps every layout-mode change so the scroll position survives swapping
     * the layout manager.
     */
    private final Scroll scroll = new FirstVisibleTopItemViewScroll();
    /**
     * Null until setAdapter; every method that reads it needs setAdapter to have run first.
     */
    private Adapter adapter;
    /**
     * Outer listener, told only after this view has re-applied its layout mode on a content
     * change.
     */
    private ContentChangeListener contentChangeListener = NullContentChangeListener.INSTANCE;

    public ItemsView(Context context) {
        this(context, null);
    }

    public ItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself; the three lookups below rely on the ids in that layout.
        inflate(context, R.layout.view_items, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        viewPlaceholder = (FrameLayout) findViewById(R.id.viewPlaceholder);
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Without change animations, rebinding a changed item does not cross-fade between old and
        // new holders.
        simpleItemAnimator.setSupportsChangeAnimations(false);
        // A pull gesture goes through refresh(), so it also needs an adapter.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                refresh();
            }
        });
        // Runs after the lookups because it styles swipeRefreshLayout.
        readAttrs(attrs);
    }

    private void readAttrs(AttributeSet attrs) {
        // Skips theme lookups in the layout editor preview.
        if (isInEditMode()) {
            return;
        }
        TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ItemsView, 0, 0);
        try {
            // Falls back to black when the attribute is not set.
            swipeRefreshLayout.setColorSchemeColors(array.getColor(R.styleable.ItemsView_refresh_indicator_color,
                    ContextCompat.getColor(getContext(), android.R.color.black)));
        } finally {
            // The TypedArray goes back to its pool even if reading the color throws.
            array.recycle();
        }
    }

    public void refresh() {
        int itemCount = adapter.getItemCount();
        // The reported range starts at 0 and ends at whatever the adapter maps the current item
        // count to.
        int realPosition = adapter.getRealPosition(itemCount);
        refreshListener.onRefresh(0, realPosition);
    }

    public int getItemsCount() {
        return adapter.getItemsCount();
    }

    /**
     * Installs the adapter and replaces its appear, disappear and content-change listeners with
     * ones bound to this view; a new adapter passed later is wired the same way.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        this.adapter.getAdapterListenerBundle().setItemAppearListener(new ItemAppearListener<Item, ExternalResource>() {
            @Override
            public void onItemAppeared(ItemView<Item, ExternalResource> view) {
                Item item = view.getEntity().getItem();
                // Availability is checked only on appear; a view whose item is not available is
                // never registered.
                if (externalResourceAvailability.isAvailable(item)) {
                    externalResourceGatewaysQueueExecutor.register(view);
                }
            }
        });
        this.adapter.getAdapterListenerBundle().setItemDisappearListener(new ItemDisappearListener<Item, ExternalResource>() {
            @Override
            public void onItemDisappeared(ItemView<Item, ExternalResource> view) {
                // Unregisters without checking, so views that were never registered pass through
                // here too.
                externalResourceGatewaysQueueExecutor.unregister(view);
            }
        });
        this.adapter.getAdapterListenerBundle().setContentChangeListener(new ContentChangeListener() {
            @Override
            public void contentChanged() {
                // Re-applies the current mode with scroll preservation first, so the outer
                // listener sees the new layout.
                applyLayoutModeWithScroll(NullScrollListener.INSTANCE);
                contentChangeListener.contentChanged();
            }
        });
    }

    public void setContentChangedListener(ContentChangeListener contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    public void setExternalResourceGatewaysQueueExecutorConfiguration(KeyValueGatewayFactory<Item, ExternalResource> configuration) {
        this.externalResourceGatewaysQueueExecutor.setConfiguration(configuration);
    }

    /**
     * Must follow setAdapter, since both the coordinator call and pool filling use the adapter. A
     * null map still reaches the coordinator, then pools are left as they are.
     */
    public void setLayoutModeMap(Map<Integer, LayoutModeBundle<Item, ExternalResource, V>> m) {
        layoutModeMap = m;
        coordinator.setLayoutModeMap(m, adapter);
        if (layoutModeMap == null) {
            return;
        }
        // A HashSet, so equal pool entries coming from several bundles are applied once.
        Set<ViewTypePoolSize> pools = new HashSet<>();
        Collection<LayoutModeBundle<Item, ExternalResource, V>> configs = m.values();
        for (LayoutModeBundle<Item, ExternalResource, V> config : configs) {
            ItemViewTypeSelector<Item> itemItemViewTypeSelector = config.getItemViewTypeSelector();
            if (itemItemViewTypeSelector != null) {
                pools.addAll(itemItemViewTypeSelector.getAllViewTypesPoolSize());
            }
        }
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        // View holders for the pools are created only while this flag is true; it is reset to
        // false once every pool is filled.
        adapter.createItemsByViewType(true);
        for (ViewTypePoolSize pool : pools) {
            // The limit must be raised before filling, because RecyclerView's pool drops holders
            // put beyond its current limit, which defaults to five per view type.
            recycledViewPool.setMaxRecycledViews(pool.getViewTypeConst(), pool.getMaxPoolSize());
            prepopulatePool(recycledViewPool, pool);
        }
        adapter.createItemsByViewType(false);
    }

    /**
     * Creates getMaxPoolSize holders through the adapter with the RecyclerView as parent and parks
     * them in the pool, e.g. a size of 8 yields 8 holders; zero or less creates none.
     */
    private void prepopulatePool(RecyclerView.RecycledViewPool recycledViewPool, ViewTypePoolSize pool) {
        for (int i = 0; i < pool.getMaxPoolSize(); i++) {
            recycledViewPool.putRecycledView(adapter.createViewHolder(recyclerView, pool.getViewTypeConst()));
        }
    }

    public List<Item> getSelectedItems() {
        return adapter.getSelectedItems();
    }

    /**
     * Reads the adapter's mode, which can differ from the mode field until
     * applyLayoutModeWithScroll has run.
     */
    public int getMode() {
        return adapter.getLayoutMode();
    }

    public boolean isSelectMode() {
        return adapter.isSelectMode();
    }

    /**
     * Each call adds another scroll listener and earlier ones keep firing. The callback gets the
     * 0-based first position of the new page and pageSize times prefetchPagesCount, e.g. page 3,
     * size 20, 2 prefetch pages gives (40, 40).
     */
    public void setOnPageChangedListener(final int pageSize, final int prefetchPagesCount, final PageChangedListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private final PageCalculator calculator = new PageCalculator(pageSize);
            // Starts at 1, so nothing fires while the view stays on the first page.
            private int previousPageNumber = 1;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Pair<Integer, Integer> pair = coordinator.findFirstLastVisiblePositions(recyclerView);
                // A null pair from the coordinator skips the page check for this scroll event.
                if (pair != null) {
                    int pageNumber = calculator.getPageNumber(pair.first, pair.second);
                    // Fires only when the dominant page changes, not on every scroll event.
                    if (previousPageNumber != pageNumber) {
                        previousPageNumber = pageNumber;
                        int startPosition = getStartPositionOfPage(pageNumber, pageSize);
                        listener.onPageChanged(startPosition, pageSize * prefetchPagesCount);
                    }
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener<Item> itemClickListener) {
        adapter.getAdapterListenerBundle().setItemClickListener(itemClickListener);
    }

    public void setItemLongClickListener(ItemLongClickListener<Item> itemLongClickListener) {
        adapter.getAdapterListenerBundle().setItemLongClickListener(itemLongClickListener);
    }

    public void setItemSelectedListener(ItemSelectedListener<Item> itemSelectedListener) {
        adapter.getAdapterListenerBundle().setItemSelectedListener(itemSelectedListener);
    }

    public void setItemUnselectedListener(ItemUnselectedListener<Item> itemUnselectedListener) {
        adapter.getAdapterListenerBundle().setItemUnselectedListener(itemUnselectedListener);
    }

    public void setItemsUpdatedListener(ItemsUpdatedListener<Item> itemsUpdatedListener) {
        adapter.getAdapterListenerBundle().setItemsUpdatedListener(itemsUpdatedListener);
    }

    public void setItemSelectionAvailability(ItemSelectionAvailability<Item> itemSelectionAvailability) {
        adapter.setItemSelectionAvailability(itemSelectionAvailability);
    }

    public void setItemViewPreparedListener(ItemViewPreparedListener<Item, ExternalResource, V> itemViewPreparedListener) {
        adapter.getAdapterListenerBundle().setItemViewPreparedListener(itemViewPreparedListener);
    }

    public void setExternalResourceAvailability(ExternalResourceAvailability<Item> externalResourceAvailability) {
        this.externalResourceAvailability = externalResourceAvailability;
    }

    public void setPlaceholderViewFactory(ViewFactory placeholderViewFactory) {
        // Null is mapped back to the default factory, so setPlaceholderVisibility can always call
        // create.
        this.placeholderViewFactory = placeholderViewFactory == null ? NullViewFactory.getInstance() : placeholderViewFactory;
    }

    public void onBeganLoadItems() {
        showProgress();
    }

    public void setDataSource(DS dataSource) {
        adapter.setDataSource(dataSource);
    }

    /**
     * Load callbacks only toggle the refresh indicator; unlike stopRefresh they leave gateway
     * registrations in place.
     */
    public void onLoadItemsError() {
        hideProgress();
    }

    public void onLoadItemsCompleted() {
        hideProgress();
    }

    /**
     * Hides the indicator and drops every gateway registration; views registered again only when
     * they next appear.
     */
    private void finishAllLoading() {
        hideProgress();
        externalResourceGatewaysQueueExecutor.unregisterAll();
    }

    public void setSwipeToRefreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    public List<Item> getItems() {
        return adapter.getItems();
    }

    /**
     * Only stores the values; call applyLayoutModeWithScroll to put them on screen.
     */
    public void setLayoutMode(int mode, int progressItemViewType) {
        this.mode = mode;
        this.progressItemViewType = progressItemViewType;
    }

    public void setDecoration(ItemsViewDecoration decoration) {
        // Called with this view on every mode application, between removing bundle decorations and
        // adding the new mode's one.
        this.decoration = decoration;
    }

    /**
     * The caller's onBeforeScroll runs after the new layout is installed and its onAfterScrolled
     * after the saved scroll state is restored onto the new layout manager.
     */
    public void applyLayoutModeWithScroll(final ScrollListener listener) {
        scroll.execute(new ScrollListener() {
            @Override
            public void onBeforeScroll() {
                // Removes every bundle's decoration, not just the current mode's, so switching
                // modes never leaves the previous mode's decoration attached.
                clearItemDecorations();
                decoration.decorate(ItemsView.this);
                addItemDecorations(mode);
                // Runs after the new layout manager is set, so the coordinator works against the
                // new layout.
                coordinator.applyLayoutMode(mode, progressItemViewType, adapter);
                listener.onBeforeScroll();
            }

            @Override
            public void onAfterScrolled() {
                listener.onAfterScrolled();
            }
        });
    }

    private void clearItemDecorations() {
        // Needs layoutModeMap to be set; bundles with no decoration are skipped.
        Collection<LayoutModeBundle<Item, ExternalResource, V>> values = layoutModeMap.values();
        for (LayoutModeBundle<Item, ExternalResource, V> value : values) {
            if (value.getItemDecoration() != null) {
                recyclerView.removeItemDecoration(value.getItemDecoration());
            }
        }
    }

    public void notifyAboutChange() {
        adapter.notifyDataSetChanged();
    }

    private void addItemDecorations(int mode) {
        // The map must hold an entry for mode. A bundle without a layout manager keeps the current
        // manager and adds no decoration, even if it has one.
        LayoutModeBundle<Item, ExternalResource, V> config = layoutModeMap.get(mode);
        RecyclerView.LayoutManager value = config.getLayoutManager();
        if (value != null) {
            recyclerView.setLayoutManager(value);
            if (config.getItemDecoration() != null) {
                recyclerView.addItemDecoration(config.getItemDecoration());
            }
        }
    }

    public void applySelectMode(boolean isSelectMode) {
        if (isSelectMode) {
            coordinator.setSelectMode(adapter);
        } else {
            coordinator.setReadOnlyMode(adapter);
        }
    }

    public void applySelectMode(Item firstSelectedItem) {
        coordinator.setSelectMode(firstSelectedItem, adapter);
    }

    public void selectAll() {
        coordinator.selectAll(adapter);
    }

    public void unselectAll() {
        coordinator.unSelectAll(adapter);
    }

    public void stopRefresh() {
        finishAllLoading();
    }

    public void setPlaceholderVisibility(int visibility) {
        // VISIBLE builds a fresh view from the factory on every call and replaces any earlier
        // child; every other value, INVISIBLE included, hides the frame with GONE.
        if (visibility == VISIBLE) {
            View view = placeholderViewFactory.create(getContext(), null);
            viewPlaceholder.removeAllViews();
            viewPlaceholder.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            viewPlaceholder.setVisibility(VISIBLE);
        } else {
            viewPlaceholder.setVisibility(GONE);
        }
    }

    /**
     * Safe to call from any thread; the change is posted to the main thread.
     */
    public void showProgress() {
        executeOnMainThread(new Action() {
            @Override
            public void execute() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    public void hideProgress() {
        executeOnMainThread(new Action() {
            @Override
            public void execute() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Runs the action on the Android main thread through an RxJava Completable; the main-thread
     * scheduler posts it, so it runs later even when called from the main thread.
     */
    private void executeOnMainThread(Action action) {
        Completable.fromAction(() -> action.execute())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the action are only printed, never rethrown to the caller.
                        throwable.printStackTrace();
                    }
                });
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void scrollToItem(Item item) {
        int index = adapter.getItemIndex(item);
        // An index of -1 means the item is not found, and the call leaves the scroll position
        // unchanged.
        if (index != -1) {
            recyclerView.scrollToPosition(index);
        }
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * Turns a 1-based page number into the 0-based position of its first item: page 1 gives 0,
     * page 3 with size 20 gives 40.
     */
    private int getStartPositionOfPage(int pageNumber, int pageSize) {
        return pageNumber * pageSize - pageSize;
    }

    /**
     * Separate from RxJava's Action used in executeOnMainThread; this one declares no checked
     * exception.
     */
    private interface Action {
        void execute();
    }

    /**
     * Lets a layout change be wrapped by code that acts before and after it.
     */
    private interface Scroll {
        void execute(ScrollListener listener);
    }

    // Keeps the layout manager's scroll state across a layout change.
    private class FirstVisibleTopItemViewScroll implements Scroll {
        /**
         * Saves the state of the current layout manager, lets the listener swap in a new layout,
         * then restores that state onto whichever manager is now installed, carrying the position
         * over.
         */
        @Override
        public void execute(ScrollListener listener) {
            Parcelable recyclerViewInstanceState = getRecyclerViewInstanceState();
            listener.onBeforeScroll();
            restoreRecyclerViewInstanceState(recyclerViewInstanceState);
            listener.onAfterScrolled();
        }

        private void restoreRecyclerViewInstanceState(Parcelable instanceState) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // With no layout manager on either side, nothing is restored and the new layout keeps
            // its own position.
            if (layoutManager != null && instanceState != null) {
                layoutManager.onRestoreInstanceState(instanceState);
            }
        }

        private Parcelable getRecyclerViewInstanceState() {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            return layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        }
    }
}
