/*
 * Feeds a RecyclerView from a PagedDataSource, combining PagedListAdapter's diffing with a
 * selection model and a trailing progress row. setDataSource subscribes to the source's list
 * stream, passing each PagedList to submitList, and to its status stream, whose RUNNING value adds
 * one extra row at the end. On bind, each loaded item is registered in the shared
 * SelectStateBundle and its wrapper displayed, with clicks routed to whichever AdapterState is
 * current. Both states are built once with this adapter as their AdapterStateContext; the
 * constructor applies the read-only one.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemViewSelectModeListener;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability.AllAvailableItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.LayoutModeBundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemsViewPagedListAdapter<Item, ExternalResource, V extends View & ItemView<Item, ExternalResource>> extends PagedListAdapter<Item, ViewHolder<V>>
        implements ItemsViewAdapter<Item, ExternalResource, PagedDataSource<Item>, V> {

    private final AllAvailableItemSelectionAvailability<Item> defaultItemSelectionAvailability = AllAvailableItemSelectionAvailability.getInstance();

    private final AdapterState<Item> readOnlyModeAdapterState;
    private final AdapterState<Item> selectModeAdapterState;

    private final LayoutModeStateBundle<Item, ExternalResource, V> layoutModeStateBundle = new LayoutModeStateBundle<>();
    private final SelectStateBundle<Item> selectStateBundle = new SelectStateBundle<>();
    private final ViewHolderFactory<Item, ExternalResource, V> viewHolderFactory = new ViewHolderFactory<>(layoutModeStateBundle);
    private final AdapterListenerBundle<Item, ExternalResource, V> listenerBundle = new AdapterListenerBundle<>();

    private final ViewFactory<V> loadingPlaceholderViewFactory;

    private AdapterState<Item> currentAdapterState;

    private ItemSelectionAvailability<Item> itemSelectionAvailability = defaultItemSelectionAvailability;

    private PagedDataSource<Item> dataSource;
    /**
     * Holds the subscriptions made by setDataSource and selectAll; clearing it in setDataSource
     * disposes all earlier ones, including a selectAll load still in progress.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Kept so that getOrCreateItemWrapper passes SelectStateBundle the same item callback the
     * superclass uses for diffing.
     */
    private final DiffUtil.ItemCallback<Item> diffCallback;

    public ItemsViewPagedListAdapter(DiffUtil.ItemCallback<Item> diffCallback, ViewFactory<V> loadingPlaceholderViewFactory) {
        super(diffCallback);
        this.diffCallback = diffCallback;
        this.loadingPlaceholderViewFactory = loadingPlaceholderViewFactory;
        // Field initializers have already run at this point, so selectStateBundle and
        // listenerBundle are assigned before the states receive this adapter.
        readOnlyModeAdapterState = new ReadOnlyModeAdapterState<>(this);
        selectModeAdapterState = new SelectModeAdapterState<>(this);
        applyAdapterState(readOnlyModeAdapterState);
    }

    private void applyAdapterState(AdapterState<Item> adapterState) {
        // Every switch, including re-applying the state already current, runs applyStrategy on the
        // newly current state.
        currentAdapterState = adapterState;
        currentAdapterState.applyStrategy();
    }

    @Override
    public void setDataSource(PagedDataSource<Item> dataSource) {
        this.dataSource = dataSource;
        // Clearing before subscribing keeps the previous source's list and status streams from
        // reaching this adapter.
        compositeDisposable.clear();
        compositeDisposable.add(dataSource.load()
                .subscribe(new Consumer<PagedList<Item>>() {
                    @Override
                    public void accept(PagedList<Item> items) {
                        // Runs on every emission, before submitList starts comparing the new list
                        // with the current one.
                        currentAdapterState.validateSelectionInItemWrappers();
                        // The Runnable runs once the new list has been committed, so
                        // contentChanged is reported after the rows reflect it;
                        // onCurrentListChanged fires for the same commit.
                        ItemsViewPagedListAdapter.this.submitList(items, new Runnable() {
                            @Override
                            public void run() {
                                listenerBundle.getContentChangeListener().contentChanged();
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Under RxJava rules an error ends the stream, so no further lists arrive
                        // until setDataSource is called again; the status stream behaves the same.
                        throwable.printStackTrace();
                    }
                }));
        compositeDisposable.add(dataSource.status()
                .subscribe(new Consumer<PagedDataSource.Status>() {
                    @Override
                    public void accept(PagedDataSource.Status newstatus) {
                        setStatus(newstatus);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public List<Item> getItems() {
        // Returns the items held in SelectStateBundle, which getOrCreateItemWrapper adds to as
        // rows bind and selectAll refills, not the current PagedList.
        return selectStateBundle.getItems();
    }

    @Override
    public int getRealPosition(int position) {
        PagedList<Item> currentList = getCurrentList();
        // Example: with a position offset of 40, position 3 maps to 43; before any list is
        // submitted the offset counts as 0.
        return (currentList != null ? currentList.getPositionOffset() : 0) + position;
    }

    @Override
    public int getItemsCount() {
        PagedList<Item> currentList = getCurrentList();
        // Counts only paged items: with 20 items and status RUNNING this returns 20, while
        // getItemCount returns 21.
        return currentList != null ? currentList.size() : 0;
    }

    @Override
    public int getItemIndex(Item item) {
        PagedList<Item> currentList = getCurrentList();
        // Relies on Item.equals; returns -1 both when no list is set and when the item is absent.
        return currentList != null ? currentList.indexOf(item) : -1;
    }

    @Override
    public List<Item> getSelectedItems() {
        return selectStateBundle.selectedItems();
    }

    @Override
    public int getLayoutMode() {
        return layoutModeStateBundle.getLayoutMode();
    }

    @Override
    public int getItemViewType(int position) {
        // While status is RUNNING the last position is the progress row: with 20 items
        // getItemCount is 21, and position 20 gets the progress type.
        if (hasExtraRow(status) && position == getItemCount() - 1) {
            return getProgressItemViewType();
        }

        PagedList<Item> currentList = getCurrentList();
        if (currentList != null) {
            // With placeholders enabled the PagedList can return null here, and the selector
            // receives it as is.
            Item item = currentList.get(position);
            ItemViewTypeSelector<Item> selector = layoutModeStateBundle.getSelector();
            if (selector != null) {
                return selector.getItemTypeFromData(item);
            }
        }
        // Without a list or selector the layout mode itself is the view type, so it must differ
        // from the progress type; onCreateViewHolder and onBindViewHolder treat any matching type
        // as the progress row.
        return layoutModeStateBundle.getLayoutMode();
    }

    private int getProgressItemViewType() {
        return layoutModeStateBundle.getProgressItemViewType();
    }

    @Override
    public void setLayoutMode(int layoutMode, int progressViewType) {
        // No rows are notified here, so views already bound keep their types until they are
        // rebound.
        layoutModeStateBundle.setLayoutMode(layoutMode);
        layoutModeStateBundle.setProgressItemViewType(progressViewType);
    }

    @Override
    public void setLayoutModeMap(Map<Integer, LayoutModeBundle<Item, ExternalResource, V>> layoutModeMap) {
        layoutModeStateBundle.setLayoutModeMap(layoutModeMap);
    }

    @Override
    public boolean isSelectMode() {
        return currentAdapterState.isSelectMode();
    }

    @Override
    public void setSelectMode() {
        applyAdapterState(selectModeAdapterState);
    }

    @Override
    public void setReadOnlyMode() {
        applyAdapterState(readOnlyModeAdapterState);
    }

    @Override
    public void setSelectMode(Item item) {
        setSelectMode();
        // select runs on the select-mode state, because setSelectMode has just made it current.
        currentAdapterState.select(item);
    }

    @Override
    public void selectAll() {
        // dataSource must have been set before this call. All items load on the computation
        // scheduler, the bundle is rebuilt on the main thread, and then the current state's
        // selectAll runs.
        compositeDisposable.add(dataSource.loadAll()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<Item>>() {
                    @Override
                    public void accept(List<Item> items) throws Exception {
                        // Clearing first leaves the bundle holding only the items from this load.
                        selectStateBundle.clear();
                        for (Item item : items) {
                            selectStateBundle.addItem(item);
                        }
                    }
                })
                .subscribe(new Consumer<List<Item>>() {
                    @Override
                    public void accept(List<Item> items) throws Exception {
                        currentAdapterState.selectAll();
                        // Listeners are told only in select mode; in read-only mode selectAll does nothing.
                        if (currentAdapterState.isSelectMode()) {
                            listenerBundle.getItemSelectedListener().onAllItemsSelected();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.d(ItemsViewPagedListAdapter.class.getSimpleName(), "error during updating: " + e.getMessage());
                        // On failure the bundle keeps its previous contents, so selectAll still
                        // runs over the items already registered.
                        currentAdapterState.selectAll();
                        // Listeners are told only in select mode; in read-only mode selectAll does nothing.
                        if (currentAdapterState.isSelectMode()) {
                            listenerBundle.getItemSelectedListener().onAllItemsSelected();
                        }
                    }
                }));
    }

    @Override
    public void unselectAll() {
        currentAdapterState.unselectAll();
    }

    @Override
    public void setItemSelectionAvailability(ItemSelectionAvailability<Item> itemSelectionAvailability) {
        // Null restores the AllAvailableItemSelectionAvailability default.
        this.itemSelectionAvailability = itemSelectionAvailability == null ? defaultItemSelectionAvailability : itemSelectionAvailability;
    }

    @Override
    public void createItemsByViewType(boolean createByViewType) {
        viewHolderFactory.setCreateByViewType(createByViewType);
    }

    @NonNull
    @Override
    public ViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the progress row is built by the placeholder factory; every other type goes to
        // viewHolderFactory, which reads the shared layout-mode bundle.
        if (viewType == getProgressItemViewType()) {
            return new ViewHolder<>(loadingPlaceholderViewFactory.create(parent.getContext(), null));
        }
        return viewHolderFactory.onCreateViewHolder(parent, viewType);
    }

    private ItemWrapper<Item> getOrCreateItemWrapper(int position) {
        // PagedListAdapter.getItem also asks the PagedList to load around this position; an item
        // not loaded yet comes back null, and the row is left unbound.
        Item item = getItem(position);
        if (item != null) {
            selectStateBundle.addItem(diffCallback, item);
            return selectStateBundle.findWrapper(item);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder<V> holder, final int position) {
        // The progress row has no item, so binding stops here and no listeners are attached.
        if (getItemViewType(position) == getProgressItemViewType()) return;

        final ItemWrapper<Item> itemWrapper = getOrCreateItemWrapper(position);
        if (itemWrapper != null) {
            // Only ever sets the flag to true; in read-only mode the wrapper keeps whatever
            // selectMode it already held.
            if (currentAdapterState.isSelectMode()) {
                itemWrapper.setSelectMode(true);
            }
            holder.getView().display(itemWrapper);
            // Listeners are reattached on every bind, and a click reaches whichever state is
            // current when it happens, so a mode switch needs no rebind.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(itemWrapper, position);
                }
            });
            holder.getView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    currentAdapterState.onItemLongClick(itemWrapper, position);
                    // Returning true consumes the long click, so no regular click follows it.
                    return true;
                }
            });
            holder.getView().setItemViewSelectModeListener(new ItemViewSelectModeListener<Item>() {
                @Override
                public void changeSelectStatus(Item item) {
                    // The view names an item; its wrapper is looked up in the bundle and, if
                    // found, handled like a click at this row's bound position, while an unknown
                    // item is ignored.
                    ItemWrapper<Item> other = selectStateBundle.findWrapper(item);
                    if (other != null)
                        onItemClick(other, position);
                }
            });
            // Fires on every bind, appear before prepared, so a rebound view reports again.
            listenerBundle.getItemAppearListener().onItemAppeared(holder.getView());
            listenerBundle.getItemViewPreparedListener().onItemViewPrepared(holder.getView());
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder<V> holder) {
        // Views whose getEntity returns null are not reported as disappearing.
        if (holder.getView().getEntity() != null) {
            listenerBundle.getItemDisappearListener().onItemDisappeared(holder.getView());
        }
        super.onViewRecycled(holder);
    }

    private PagedDataSource.Status status;

    public void setStatus(PagedDataSource.Status status) {
        // Compares whether the extra row showed before and after. Example with 20 items: going
        // from RUNNING to another status drops getItemCount to 20, so notifyItemRemoved(20)
        // removes the old last row; the reverse raises it to 21, and notifyItemInserted(20) adds
        // the row.
        boolean wasExtraRow = hasExtraRow(this.status);
        boolean hasExtraRow = hasExtraRow(status);
        PagedDataSource.Status oldStatus = this.status;
        this.status = status;
        if (wasExtraRow != hasExtraRow) {
            if (wasExtraRow) {
                notifyItemRemoved(getItemCount());
            } else {
                notifyItemInserted(getItemCount() - 1);
            }
        } else if (hasExtraRow && oldStatus != status) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private boolean hasExtraRow(PagedDataSource.Status status) {
        // Only RUNNING shows the progress row; null or any other status hides it.
        return status != null && status == PagedDataSource.Status.RUNNING;
    }

    @Override
    public int getItemCount() {
        // super.getItemCount counts the paged list; one is added while the progress row shows.
        return super.getItemCount() + (hasExtraRow(status) ? 1 : 0);
    }

    private void onItemClick(ItemWrapper<Item> itemWrapper, int position) {
        currentAdapterState.onItemClick(itemWrapper, position);
    }

    /**
     * The methods from here to notifyItemSelectStatusListeners serve the AdapterState objects
     * through AdapterStateContext.
     */
    @Override
    public SelectStateBundle<Item> getSelectStateBundle() {
        return selectStateBundle;
    }

    @Override
    public AdapterListenerBundle<Item, ExternalResource, V> getAdapterListenerBundle() {
        return listenerBundle;
    }

    @Override
    public ItemSelectionAvailability<Item> getItemSelectionAvailability() {
        return itemSelectionAvailability;
    }

    @Override
    public void notifyItemSelectStatusListeners(Item item, boolean isSelected) {
        // Each per-item change goes to exactly one of the two listeners, chosen by isSelected.
        if (isSelected) {
            listenerBundle.getItemSelectedListener().onItemSelected(item);
        } else {
            listenerBundle.getItemUnselectedListener().onItemUnselected(item);
        }
    }

    @Override
    public void onCurrentListChanged(@Nullable PagedList<Item> previousList, @Nullable PagedList<Item> currentList) {
        // Called by PagedListAdapter after each commit; the listener gets a fresh ArrayList copied
        // from the list's snapshot, or an empty list when the list was cleared.
        ArrayList<Item> items = currentList != null ? new ArrayList<>(currentList.snapshot()) : new ArrayList<Item>();
        listenerBundle.getItemsUpdatedListener().onItemsUpdated(items);
    }

}
