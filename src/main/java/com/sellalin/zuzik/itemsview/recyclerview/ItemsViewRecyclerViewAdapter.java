/*
 * Adapts a list of items to a RecyclerView and tracks which items are selected. A data source
 * loads the list off the main thread and the result is handed back on the main thread. It is
 * stored, mirrored into per-item selection wrappers, and pushed to listeners. Display and clicks
 * go through one of two state objects, read-only or select mode. Swapping the current state
 * changes how clicks and selection calls behave, and view types and view creation come from the
 * layout-mode bundle.
 */
package com.sellalin.zuzik.itemsview.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemView;
import com.sellalin.zuzik.itemsview.recyclerview.item_selection_availability.AllAvailableItemSelectionAvailability;
import com.sellalin.zuzik.itemsview.recyclerview.items_view.LayoutModeBundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemsViewRecyclerViewAdapter<Item, ExternalResource, V extends View & ItemView<Item, ExternalResource>> extends RecyclerView.Adapter<ViewHolder<V>>
    implements ItemsViewAdapter<Item, ExternalResource, DataSource<List<Item>>, V> {

  /**
   * Shared fallback that treats every item as selectable, used whenever no availability rule is
   * set or null is passed.
   */
  private final AllAvailableItemSelectionAvailability<Item> defaultItemSelectionAvailability = AllAvailableItemSelectionAvailability.getInstance();
  private final LayoutModeStateBundle<Item, ExternalResource, V> layoutModeStateBundle = new LayoutModeStateBundle<>();
  private final SelectStateBundle<Item> selectStateBundle = new SelectStateBundle<>();
  private final ViewHolderFactory<Item, ExternalResource, V> viewHolderFactory = new ViewHolderFactory<>(layoutModeStateBundle);
  private final AdapterListenerBundle<Item, ExternalResource, V> listenerBundle = new AdapterListenerBundle<>();

  private ItemSelectionAvailability<Item> itemSelectionAvailability = defaultItemSelectionAvailability;
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();

  /**
   * Points at one of the two state objects below, and every selection and click call is forwarded
   * to it.
   */
  private AdapterState<Item> currentAdapterState;
  private final AdapterState<Item> readOnlyModeAdapterState;
  private final AdapterState<Item> selectModeAdapterState;
  private List<Item> dataSourceItems = new ArrayList<>();

  public ItemsViewRecyclerViewAdapter() {
    this.readOnlyModeAdapterState = new ReadOnlyModeAdapterState<>(this);
    this.selectModeAdapterState = new SelectModeAdapterState<>(this);

    // Stable ids make RecyclerView match rows across notifyDataSetChanged. The id comes from the
    // item's hashCode in getItemId.
    setHasStableIds(true);
    // The adapter starts in read-only mode, and at this point there are no wrappers, so the state
    // only notifies an empty range.
    applyAdapterState(readOnlyModeAdapterState);
  }

  private void applyAdapterState(AdapterState<Item> state) {
    this.currentAdapterState = state;
    state.applyStrategy();
  }

  /**
   * The list must be stored before the wrappers are rebuilt. The current state then sets the mode
   * flags on the new wrappers: read-only clears selection, select mode only turns the select flag
   * on.
   */
  private void setItems(List<Item> items) {
    this.dataSourceItems = items;
    selectStateBundle.setItems(this.dataSourceItems);
    currentAdapterState.validateSelectionInItemWrappers();
  }

  @Override
  public void setDataSource(DataSource<List<Item>> source) {
    // Dropping the previous subscription keeps a slower, older load from overwriting the items of
    // a newer source.
    compositeDisposable.clear();

    compositeDisposable.add(
        source.load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                items -> {
                  setItems(items);

                  // The whole list is rebound because the new list may differ in any row.
                  // Listeners run after the rebind so they see the updated adapter.
                  notifyDataSetChanged();
                  listenerBundle.getItemsUpdatedListener().onItemsUpdated(items);
                  listenerBundle.getContentChangeListener().contentChanged();
                },
                Throwable::printStackTrace
            ));
  }

  @Override
  public long getItemId(int position) {
    // Equal items get equal ids, so an item keeps its id when the list is reloaded with equal
    // instances.
    return getItems().get(position).hashCode();
  }

  @Override
  public List<Item> getItems() {
    return dataSourceItems;
  }

  @Override
  public int getItemsCount() {
    return getItemCount();
  }

  @Override
  public int getItemIndex(Item item) {
    // Uses equals on the adapter's list and returns -1 when the item is absent.
    return dataSourceItems.indexOf(item);
  }

  @Override
  public List<Item> getSelectedItems() {
    // Comes from the wrappers map, so the order follows the map's iteration and not the list.
    return selectStateBundle.selectedItems();
  }

  @Override
  public int getLayoutMode() {
    return layoutModeStateBundle.getLayoutMode();
  }

  @Override
  public void setLayoutMode(int layoutMode, int progressItemViewType) {
    layoutModeStateBundle.setLayoutMode(layoutMode);
    layoutModeStateBundle.setProgressItemViewType(progressItemViewType);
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
  public void setSelectMode(Item selectedItem) {
    // Entering select mode clears every selection first, so afterwards only the given item is
    // selected.
    setSelectMode();
    currentAdapterState.select(selectedItem);
  }

  @Override
  public void selectAll() {
    currentAdapterState.selectAll();
    // Listeners are told only in select mode; in read-only mode selectAll does nothing.
    if (currentAdapterState.isSelectMode()) {
      listenerBundle.getItemSelectedListener().onAllItemsSelected();
    }
  }

  @Override
  public void unselectAll() {
    currentAdapterState.unselectAll();
  }

  @Override
  public void setItemSelectionAvailability(ItemSelectionAvailability<Item> itemSelectionAvailability) {
    this.itemSelectionAvailability = itemSelectionAvailability != null ? itemSelectionAvailability : defaultItemSelectionAvailability;
  }

  @Override
  public void createItemsByViewType(boolean createItemViewByViewType) {
    viewHolderFactory.setCreateByViewType(createItemViewByViewType);
  }

  @Override
  public ViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
    return viewHolderFactory.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(ViewHolder<V> holder, int position) {
    // Looking the wrapper up by item carries the selection flags into the bound view.
    final Item item = dataSourceItems.get(position);
    final ItemWrapper<Item> wrapper = selectStateBundle.findWrapper(item);

    holder.getView().display(wrapper);

    // Each handler looks the wrapper up again when it fires, because setItems replaces the
    // wrappers and the one found at bind time may be stale. The bound position is passed on to the
    // state for its rebind.
    holder.getView().setOnClickListener(v -> {
      final ItemWrapper<Item> view = selectStateBundle.findWrapper(item);
      if (view != null) {
        onItemClick(view, position);
      }
    });

    holder.getView().setOnLongClickListener(
        v -> {
          final ItemWrapper<Item> view = selectStateBundle.findWrapper(item);
          if (view != null) currentAdapterState.onItemLongClick(view, position);
          // Returning true consumes the long press, so no plain click follows it.
          return true;
        }
    );

    // The view reports its own item back, and this takes the same route as a tap on the row.
    holder.getView().setItemViewSelectModeListener(i -> {
      final ItemWrapper<Item> view = selectStateBundle.findWrapper(i);
      if (view != null) onItemClick(view, position);
    });

    listenerBundle.getItemAppearListener().onItemAppeared(holder.getView());
    listenerBundle.getItemViewPreparedListener().onItemViewPrepared(holder.getView());
  }

  @Override
  public void onViewRecycled(ViewHolder<V> holder) {
    // Views that were never given an entity are not reported as disappearing.
    if (holder.getView().getEntity() != null) {
      listenerBundle.getItemDisappearListener().onItemDisappeared(holder.getView());
    }
    super.onViewRecycled(holder);
  }

  private void onItemClick(ItemWrapper<Item> wrapper, int position) {
    currentAdapterState.onItemClick(wrapper, position);
  }

  @Override
  public int getItemCount() {
    return dataSourceItems.size();
  }

  @Override
  public int getItemViewType(int position) {
    final ItemViewTypeSelector<Item> selector = layoutModeStateBundle.getSelector();
    // Example: layout mode 2 with no bundle in the map gives a null selector, so every row gets
    // view type 2. If a bundle exists, its selector picks the type for each item.
    if (selector != null) {
      return selector.getItemTypeFromData(dataSourceItems.get(position));
    } else {
      return layoutModeStateBundle.getLayoutMode();
    }
  }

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
  public void notifyItemSelectStatusListeners(Item item, boolean selected) {
    if (selected) {
      listenerBundle.getItemSelectedListener().onItemSelected(item);
    } else {
      listenerBundle.getItemUnselectedListener().onItemUnselected(item);
    }
  }

  @Override
  public int getRealPosition(int position) {
    // Positions map one to one, because this adapter adds no extra rows.
    return position;
  }
}
