/*
 * Shows an in-memory list of items in a RecyclerView and routes taps to whichever selection
 * callback is active. observe subscribes to a SortResult, and each emitted list replaces items,
 * refills the SelectionStore that maps items to their EntityItemModel, and rebinds every row.
 * Binding reads the model for a position from that store, and the click, long-click and
 * entity-click handlers look it up again and pass it to the current callback. A single-selection
 * and a multi-selection callback are built once and swapped by setRefreshing, setLoading and
 * selectItem. ItemEvents carries load, bind, attach, detach and selection events to outside
 * listeners.
 */
package app.filemanager.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.filter10.AcceptAllFilter;
import app.filter10.Filter;
import app.filemanager.selection.MultiSelectionCallback;
import app.filemanager.selection.SelectionCallback;
import app.filemanager.selection.SelectionStore;
import app.filemanager.selection.SingleSelectionCallback;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;
import data.paging.SortResult;
import entity.view.factory.EntityViewFactory;
import entity.view.factory.EntityViewHolder;
import events.ItemEvents;
import viewtypes.CacheState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class FileListAdapter extends RecyclerView.Adapter implements FileListView
{
    /**
     * Accept-all filter singleton, the fallback for itemsMapping when setFilter gets null.
     */
    private final AcceptAllFilter itemsCache;

    /**
     * View-type settings (default type, header type, type map, items source), also passed to the
     * view factory.
     */
    private final CacheState cacheSet;

    /**
     * Maps each item in items to its EntityItemModel and supplies the selected ids.
     */
    private final SelectionStore itemCache;

    private EntityViewFactory factory;

    /**
     * Active selection callback, either defaultListener or refreshListener; changed only through
     * setListener.
     */
    private SelectionCallback listener;

    private final ItemEvents selectionController;

    private Filter itemsMapping;

    private final SelectionCallback defaultListener;

    private final CompositeDisposable disposables;

    /**
     * Current rows; RecyclerView positions index straight into this list.
     */
    private List items;

    private final SelectionCallback refreshListener;

    private final LifecycleEventObserver destroyObserver;

    public FileListAdapter()
    {
        itemsCache = AcceptAllFilter.getInstance();
        cacheSet = new CacheState();
        itemCache = new SelectionStore();
        factory = new EntityViewFactory(cacheSet);
        selectionController = new ItemEvents();
        itemsMapping = itemsCache;
        disposables = new CompositeDisposable();
        // One observer for every observe call; the lifecycle adds the same observer once
        destroyObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY)
            {
                disposables.clear();
            }
        };
        items = new ArrayList();
        defaultListener = new SingleSelectionCallback(this);
        refreshListener = new MultiSelectionCallback(this);
        // Stable ids come from getItemId, which uses each item's hashCode, so two items with equal
        // hash codes get the same id.
        setHasStableIds(true);
        // listener is still null here, so setListener takes the switch and calls
        // setAllSelected(false) on the single-selection callback.
        setListener(defaultListener, false);
    }

    private void bindHeader(EntityItemModel itemModel, int position)
    {
        listener.onItemClick(itemModel, position);
    }

    private void bindItemCallbacks(final EntityViewHolder holder)
    {
        holder.setOnItemClickListener(position -> onItemLoaded((Integer) position));
        holder.setOnItemLongClickListener(position -> onItemRefresh((Integer) position));
        holder.setOnEntityClickListener((item, position) -> onItemChanged(item, (Integer) position));
    }

    /**
     * Updates the list and the store together, then calls deselectAll on the active callback.
     */
    private void setItems(List newItems)
    {
        items = newItems;
        itemCache.replaceAll(newItems);
        listener.deselectAll();
    }

    static ItemEvents getSelectionController(FileListAdapter adapter)
    {
        return adapter.selectionController;
    }

    /**
     * Only a change of callback applies allSelected: if newListener is already active the call
     * does nothing, so setRefreshing(true) while the single-selection callback is active leaves
     * its all-selected state as it was.
     */
    private void setListener(SelectionCallback newListener, boolean allSelected)
    {
        if (listener != newListener)
        {
            listener = newListener;
            newListener.setAllSelected(allSelected);
        }
    }

    private int getHeaderType()
    {
        return cacheSet.getHeaderViewType();
    }

    /**
     * Runs on the main thread from observe. The store is refilled before notifyDataSetChanged, so
     * the rebinds find models for the new items; the two events fire only after that, first the
     * one carrying the list, then the one without arguments.
     */
    private void onItemsLoaded(List loadedItems)
    {
        setItems(loadedItems);
        notifyDataSetChanged();
        selectionController.getItemsLoadedEvent().emit(loadedItems);
        selectionController.getLoadedEvent().emit();
    }

    /**
     * Click handler: maps the position to its item and model and hands the model to the active
     * callback's onItemClick; a position outside items throws from List.get, and an item with no
     * model is ignored.
     */
    private void onItemLoaded(Integer position)
    {
        Object item = items.get(position);
        EntityItemModel itemModel = itemCache.get(item);
        if (itemModel != null)
        {
            bindHeader(itemModel, position);
        }
    }

    /**
     * Same lookup as onItemLoaded, forwarded to onItemLongClick instead.
     */
    private void onItemRefresh(Integer position)
    {
        Object item = items.get(position);
        EntityItemModel itemModel = itemCache.get(item);
        if (itemModel != null)
        {
            listener.onItemLongClick(itemModel, position);
        }
    }

    /**
     * The entity-click handler receives the item itself, so only the store lookup is needed.
     */
    private void onItemChanged(Object item, Integer position)
    {
        EntityItemModel itemModel = itemCache.get(item);
        if (itemModel != null)
        {
            bindHeader(itemModel, position);
        }
    }

    @Override
    public void setRefreshing(boolean enabled)
    {
        setListener(defaultListener, enabled);
    }

    /**
     * Binds the stored model for the position, registers the three click handlers on this holder,
     * then emits the bind and bound events with the entity view, in that order.
     */
    public void bindEntityHolder(EntityViewHolder holder, int position)
    {
        Object item = items.get(position);
        holder.getEntityView().bindEntity(itemCache.get(item));
        bindItemCallbacks(holder);
        selectionController.getBindEvent().emit(holder.getEntityView());
        selectionController.getBoundEvent().emit(holder.getEntityView());
    }

    @Override
    public void setLoading(boolean enabled)
    {
        setListener(refreshListener, enabled);
    }

    @Override
    public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Each created view reports window attach and detach through the attached and detached
        // events.
        final EntityViewHolder holder = factory.createView(parent, viewType);
        holder.getEntityView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View view)
            {
                FileListAdapter.getSelectionController(FileListAdapter.this).getAttachedEvent().emit(holder.getEntityView());
            }

            @Override
            public void onViewDetachedFromWindow(View view)
            {
                FileListAdapter.getSelectionController(FileListAdapter.this).getDetachedEvent().emit(holder.getEntityView());
            }
        });
        return holder;
    }

    @Override
    public void setFilter(Filter filter)
    {
        // null resets the policy to the accept-all filter rather than storing null.
        Filter newFilter = filter;
        if (filter == null)
        {
            newFilter = itemsCache;
        }
        itemsMapping = newFilter;
    }

    @Override
    public ItemEvents getActions()
    {
        return selectionController;
    }

    /**
     * Emits detached only when the view still has an entity bound, then lets the base class finish
     * recycling.
     */
    public void detachViewHolder(EntityViewHolder holder)
    {
        if (holder.getEntityView().getEntity() != null)
        {
            selectionController.getDetachedEvent().emit(holder.getEntityView());
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void observe(LifecycleOwner owner, SortResult sortResult)
    {
        // Drops any earlier subscription first, so only the latest SortResult feeds the list.
        // Loading is subscribed on the io scheduler and delivered on the main thread, where
        // onItemsLoaded touches the adapter; errors are only printed.
        disposables.clear();
        disposables.add(sortResult.observe().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(loadedItems -> onItemsLoaded((List) loadedItems), error -> ((Throwable) error).printStackTrace()));
        // Ties the subscription to the owner: ON_DESTROY clears it.
        owner.getLifecycle().addObserver(destroyObserver);
    }

    @Override
    public int indexOf2(Object item)
    {
        // Returns -1 when the item is not in the current list.
        return items.indexOf(item);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the item's hashCode widened to long; an item hashing to 42 gets id 42.
        return getItems().get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position)
    {
        // With an items source, the type is that source's index for the item; without one, every
        // row uses the default view type.
        EntityItemsSource source = cacheSet.getItemsSource();
        if (source != null)
        {
            return source.indexOfItem(items.get(position));
        }
        return cacheSet.getDefaultViewType();
    }

    @Override
    public boolean isEmpty()
    {
        // Reports the active callback's isSelectionEnabled value, not the size of items.
        return listener.isSelectionEnabled();
    }

    @Override
    public void clear()
    {
        // Clears selection on the active callback first, then the selected event.
        listener.clearSelection();
        selectionController.getSelectedEvent().clear();
    }

    @Override
    public void selectAll()
    {
        listener.selectAll();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindEntityHolder((EntityViewHolder)holder, position);
    }

    @Override
    public List getSelectedItems()
    {
        return itemCache.selectedIds();
    }

    @Override
    public void setItemSelected(Object item, boolean selected)
    {
        if (selected)
        {
            selectionController.getSelectedEvent().emit(item);
        }
        else
        {
            selectionController.getDeselectedEvent().emit(item);
        }
    }

    @Override
    public List getItems()
    {
        return items;
    }

    @Override
    public SelectionStore getItems3()
    {
        return itemCache;
    }

    @Override
    public int getDefaultViewType()
    {
        return cacheSet.getDefaultViewType();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        detachViewHolder((EntityViewHolder)holder);
    }

    @Override
    public void setViewTypes(int defaultViewType, int headerViewType)
    {
        // Rebinds every row only when at least one of the two types changes; calling
        // setViewTypes(1, 2) twice in a row rebinds once.
        if ((getDefaultViewType() != defaultViewType) || (getHeaderType() != headerViewType))
        {
            cacheSet.setDefaultViewType(defaultViewType);
            cacheSet.setHeaderViewType(headerViewType);
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    @Override
    public int getSelectedCount()
    {
        // Returns the row count, the same value as getItemCount.
        return getItemCount();
    }

    @Override
    public void setSelectionMode(boolean enabled)
    {
        // Only toggles the view factory's item-view-factory flag.
        factory.setUseItemViewFactory(enabled);
    }

    @Override
    public void setViewTypeMap(Map viewTypes)
    {
        cacheSet.setViewTypeMap(viewTypes);
    }

    @Override
    public Filter getSelectionPolicy()
    {
        return itemsMapping;
    }

    @Override
    public int toAdapterPosition(int position)
    {
        // A plain list has no placeholders, so list and adapter positions are the same.
        return position;
    }

    @Override
    public void selectItem(Object item, boolean selected)
    {
        // Switches to the multi-selection callback first, applying selected as its all-selected
        // flag only if it was not already active, then selects the item on it.
        setLoading(selected);
        listener.select(item);
    }
}
