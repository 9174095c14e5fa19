/*
 * Paged version of the selectable file list, built on PagingDataAdapter. observePresenter
 * subscribes to a PagingState: each PagingData first deselects everything and is then passed to
 * submitData, while the work-state stream adds a trailing loading row whenever the state is
 * RUNNING. Models are made lazily: binding or clicking a position puts its item into the
 * SelectionStore and reads the model back. clear asks the presenter for the full list, rebuilds
 * the store from it and resets selection. Single- and multi-selection callbacks are swapped by
 * setRefreshing, setLoading and selectItem, and ItemEvents carries load, bind, attach, detach and
 * selection events.
 */
package app.filemanager.adapter;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.filter10.AcceptAllFilter;
import app.filter10.Filter;
import app.filemanager.items.ViewFactory;
import app.filemanager.selection.MultiSelectionCallback;
import app.filemanager.selection.SelectionCallback;
import app.filemanager.selection.SelectionStore;
import app.filemanager.selection.SingleSelectionCallback;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemModel;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemsSource;
import data.paging.PagingState;
import data.paging.SortResult;
import entity.view.factory.EntityViewFactory;
import entity.view.factory.EntityViewHolder;
import events.ItemEvents;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import viewtypes.CacheState;

import java.util.List;
import java.util.Map;

public class SelectableGridAdapter extends PagingDataAdapter implements FileListView
{
    /**
     * Accept-all filter singleton, used as the policy when setFilter gets null.
     */
    private final AcceptAllFilter loadingState;

    /**
     * View-type settings passed to headerAdapter; its header type is also the loading row's view
     * type.
     */
    private final CacheState headerState;

    /**
     * Holds a model for each item seen so far plus the selected ids; filled by findItemView and
     * rebuilt by clear.
     */
    private final SelectionStore itemState;

    /**
     * Creates views for every type except the loading row.
     */
    private final EntityViewFactory headerAdapter;

    private SelectionCallback selectionState;

    private final ItemEvents selectionController;

    private Filter itemsMapping;

    private final SelectionCallback defaultListener;

    private final CompositeDisposable disposables;

    /**
     * Last work state from the presenter; null until the first emission, which counts as not
     * running.
     */
    private PagingState.WorkState loadState;

    /**
     * Set by observePresenter and dereferenced by clear, so it is null before the first observe.
     */
    private PagingState currentPresenter;

    /**
     * The constructor's diff callback, passed to itemState.put with each item.
     */
    private final DiffUtil.ItemCallback layoutManager;

    private final SelectionCallback refreshListener;

    /**
     * Builds the view for the loading row.
     */
    private final ViewFactory itemFactory;

    private final LifecycleEventObserver destroyObserver;

    public SelectableGridAdapter(DiffUtil.ItemCallback diffCallback, ViewFactory viewFactory)
    {
        super(diffCallback);
        loadingState = AcceptAllFilter.getInstance();
        headerState = new CacheState();
        itemState = new SelectionStore();
        headerAdapter = new EntityViewFactory(headerState);
        selectionController = new ItemEvents();
        itemsMapping = loadingState;
        disposables = new CompositeDisposable();
        // One observer for every observePresenter call; the lifecycle adds the same observer once
        destroyObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY)
            {
                disposables.clear();
            }
        };
        layoutManager = diffCallback;
        itemFactory = viewFactory;
        defaultListener = new SingleSelectionCallback(this);
        refreshListener = new MultiSelectionCallback(this);
        // selectionState is still null here, so the single-selection callback is installed with
        // allSelected false.
        setListener(defaultListener, false);
        // submitData hands the pages over asynchronously: the content has changed once they are in
        addOnPagesUpdatedListener(() -> {
            selectionController.getLoadedEvent().emit();
            return kotlin.Unit.INSTANCE;
        });
    }

    static SelectionCallback getSelectionState(SelectableGridAdapter adapter)
    {
        return adapter.selectionState;
    }

    static ItemEvents getSelectionController(SelectableGridAdapter adapter)
    {
        return adapter.selectionController;
    }

    static SelectionStore getItemState(SelectableGridAdapter adapter)
    {
        return adapter.itemState;
    }

    /**
     * Switching callbacks is what applies allSelected; passing the active callback again changes
     * nothing.
     */
    private void setListener(SelectionCallback listener, boolean allSelected)
    {
        if (selectionState != listener)
        {
            selectionState = listener;
            listener.setAllSelected(allSelected);
        }
    }

    /**
     * True only for RUNNING; null and every other state count as idle.
     */
    private boolean isRunningState(PagingState.WorkState state)
    {
        if ((state != null) && (state == PagingState.WorkState.RUNNING))
        {
            return true;
        }
        return false;
    }

    private int getHeaderType()
    {
        return headerState.getHeaderViewType();
    }

    /**
     * Selection is cleared before the new page data is submitted; the loaded event fires once the
     * pages are applied.
     */
    private void onLoadFinished(LifecycleOwner owner, PagingData pagingData)
    {
        selectionState.deselectAll();
        // Passing the owner's lifecycle lets paging stop collecting this data when that lifecycle
        // is destroyed.
        submitData(owner.getLifecycle(), pagingData);
    }

    /**
     * getItem returns the item and also records the access, which can make paging load more; for a
     * placeholder it returns null and no model is made. A real item is put into the store before
     * its model is read, so a position bound or clicked for the first time still gets one.
     */
    private EntityItemModel findItemView(int position)
    {
        Object item = getItem(position);
        if (item != null)
        {
            itemState.put(layoutManager, item);
            return itemState.get(item);
        }
        return null;
    }

    /**
     * Click handler: forwards the model for the position to onItemClick; placeholder positions are
     * ignored.
     */
    private void onItemLoaded(Integer position)
    {
        EntityItemModel itemModel = findItemView(position);
        if (itemModel != null)
        {
            bindHeader(itemModel, position);
        }
    }

    /**
     * Long-click: same lookup as onItemLoaded, forwarded to onItemLongClick.
     */
    private void onItemRefresh(Integer position)
    {
        EntityItemModel itemModel = findItemView(position);
        if (itemModel != null)
        {
            selectionState.onItemLongClick(itemModel, position);
        }
    }

    /**
     * Entity click reads the store only, so an item that findItemView never added is ignored.
     */
    private void onItemChanged(Object item, Integer position)
    {
        EntityItemModel itemModel = itemState.get(item);
        if (itemModel != null)
        {
            bindHeader(itemModel, position);
        }
    }

    private void bindHeader(EntityItemModel itemModel, int position)
    {
        selectionState.onItemClick(itemModel, position);
    }

    private void bindItemCallbacks(final EntityViewHolder holder)
    {
        holder.setOnItemClickListener(position -> onItemLoaded((Integer) position));
        holder.setOnItemLongClickListener(position -> onItemRefresh((Integer) position));
        holder.setOnEntityClickListener((item, position) -> onItemChanged(item, (Integer) position));
    }

    @Override
    public void setRefreshing(boolean enabled)
    {
        setListener(defaultListener, enabled);
    }

    @Override
    public void setLoading(boolean enabled)
    {
        setListener(refreshListener, enabled);
    }

    @Override
    public void setFilter(Filter filter)
    {
        Filter newFilter = filter;
        if (filter == null)
        {
            newFilter = loadingState;
        }
        itemsMapping = newFilter;
    }

    @Override
    public ItemEvents getActions()
    {
        return selectionController;
    }

    public void observePresenter(LifecycleOwner owner, PagingState pagingState)
    {
        // Kept so clear can fetch from it.
        currentPresenter = pagingState;
        // Old subscriptions, including any pending clear, are dropped so that only this presenter
        // drives the adapter.
        disposables.clear();
        // Page data is subscribed on io and delivered on the main thread to onLoadFinished.
        disposables.add(pagingState.pagingData().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(pagingData -> onLoadFinished(owner, (PagingData) pagingData), error -> ((Throwable) error).printStackTrace()));
        // The status stream has no observeOn, so onStateChanged runs on whatever thread emits the
        // state.
        disposables.add(pagingState.getStatus().subscribe(state -> onStateChanged((PagingState.WorkState) state), error -> ((Throwable) error).printStackTrace()));
        owner.getLifecycle().addObserver(destroyObserver);
    }

    @Override
    public void observe(LifecycleOwner owner, SortResult sortResult)
    {
        // Works only when the SortResult is a PagingState; any other type throws
        // ClassCastException.
        observePresenter(owner, (PagingState)sortResult);
    }

    @Override
    public int indexOf2(Object item)
    {
        // Index in the snapshot, which counts placeholders; -1 if the item is absent.
        return snapshot().indexOf(item);
    }

    public void bindEntityHolder(EntityViewHolder holder, int position)
    {
        // The loading row is skipped: it gets no model, no click handlers and no bind events.
        if (getItemViewType(position) != getHeaderType())
        {
            EntityItemModel itemModel = findItemView(position);
            if (itemModel != null)
            {
                // While the active callback has selection enabled, every model bound here is
                // marked selected before it reaches the view.
                if (selectionState.isSelectionEnabled())
                {
                    itemModel.setSelected(true);
                }
                holder.getEntityView().bindEntity(itemModel);
                bindItemCallbacks(holder);
                selectionController.getBindEvent().emit(holder.getEntityView());
                selectionController.getBoundEvent().emit(holder.getEntityView());
            }
        }
    }

    @Override
    public EntityViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The loading row gets a plain view from itemFactory with no attach listener, so it never
        // emits attached or detached events.
        if (viewType == getHeaderType())
        {
            return new EntityViewHolder(itemFactory.createView(parent.getContext(), null));
        }
        final EntityViewHolder holder = headerAdapter.createView(parent, viewType);
        holder.getEntityView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View view)
            {
                SelectableGridAdapter.getSelectionController(SelectableGridAdapter.this).getAttachedEvent().emit(holder.getEntityView());
            }

            @Override
            public void onViewDetachedFromWindow(View view)
            {
                SelectableGridAdapter.getSelectionController(SelectableGridAdapter.this).getDetachedEvent().emit(holder.getEntityView());
            }
        });
        return holder;
    }

    @Override
    public int getItemCount()
    {
        // one extra row for the loading item while paging is running
        return super.getItemCount() + (isRunningState(loadState) ? 1 : 0);
    }

    public void detachViewHolder(EntityViewHolder holder)
    {
        if (holder.getEntityView().getEntity() != null)
        {
            selectionController.getDetachedEvent().emit(holder.getEntityView());
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position)
    {
        // While running, the last row is the loading row: with 10 items and RUNNING, getItemCount
        // is 11 and position 10 gets the header type.
        if ((isRunningState(loadState)) && (position == (getItemCount() - 1)))
        {
            return getHeaderType();
        }
        // snapshot() reads the item without recording an access, so asking for a view type does
        // not start page loads; a placeholder reads as null.
        Object item = snapshot().get(position);
        EntityItemsSource source = headerState.getItemsSource();
        if (source != null)
        {
            return source.indexOfItem(item);
        }
        return headerState.getDefaultViewType();
    }

    /**
     * loadState is updated before notifying, so getItemCount already reflects the new state. With
     * 10 items, going from running to idle makes getItemCount 10, so the row at 10 is removed;
     * going from idle to running makes it 11, so position 10 is inserted.
     */
    public void onStateChanged(PagingState.WorkState state)
    {
        boolean wasRunning = isRunningState(loadState);
        boolean isRunning = isRunningState(state);
        PagingState.WorkState oldState = loadState;
        loadState = state;
        if (wasRunning != isRunning)
        {
            if (wasRunning)
            {
                notifyItemRemoved(getItemCount());
            }
            else
            {
                notifyItemInserted(getItemCount() - 1);
            }
        }
        else if ((isRunning) && (oldState != state))
        {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public boolean isEmpty()
    {
        // Reports the active callback's isSelectionEnabled value.
        return selectionState.isSelectionEnabled();
    }

    @Override
    public void clear()
    {
        // Needs observePresenter to have run, since currentPresenter is dereferenced. The full
        // list is fetched on the computation scheduler; on the main thread the store is cleared
        // and refilled with update for each item, and then selection and the selected event are
        // reset. On failure the error is logged and selection is reset as well. The subscription
        // sits in disposables, so ON_DESTROY or the next observePresenter cancels it.
        disposables.add(currentPresenter.fetch().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new io.reactivex.rxjava3.functions.Consumer()
        {
            public void updateItems(List loadedItems)
            {
                SelectableGridAdapter.getItemState(SelectableGridAdapter.this).clear();
                for (Object item : loadedItems)
                {
                    SelectableGridAdapter.getItemState(SelectableGridAdapter.this).update(item);
                }
            }

            @Override
            public void accept(Object value)
            {
                updateItems((List)value);
            }
        }).subscribe(new io.reactivex.rxjava3.functions.Consumer()
        {
            public void onUpdated(List loadedItems)
            {
                SelectableGridAdapter.getSelectionState(SelectableGridAdapter.this).clearSelection();
                SelectableGridAdapter.getSelectionController(SelectableGridAdapter.this).getSelectedEvent().clear();
            }

            @Override
            public void accept(Object value)
            {
                onUpdated((List)value);
            }
        }, new io.reactivex.rxjava3.functions.Consumer()
        {
            public void onError(Throwable error)
            {
                Log.d(SelectableGridAdapter.class.getSimpleName(), "error during updating: " + error.getMessage());
                SelectableGridAdapter.getSelectionState(SelectableGridAdapter.this).clearSelection();
                SelectableGridAdapter.getSelectionController(SelectableGridAdapter.this).getSelectedEvent().clear();
            }

            @Override
            public void accept(Object value)
            {
                onError((Throwable)value);
            }
        }));
    }

    @Override
    public void selectAll()
    {
        selectionState.selectAll();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindEntityHolder((EntityViewHolder)holder, position);
    }

    @Override
    public List getSelectedItems()
    {
        return itemState.selectedIds();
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
        // Returns ids from the store, not from the snapshot, so only items bound, clicked or
        // fetched by clear are in it.
        return itemState.allIds();
    }

    @Override
    public SelectionStore getItems3()
    {
        return itemState;
    }

    @Override
    public int getDefaultViewType()
    {
        return headerState.getDefaultViewType();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder)
    {
        detachViewHolder((EntityViewHolder)holder);
    }

    @Override
    public void setViewTypes(int defaultViewType, int headerViewType)
    {
        // Any change rebinds all rows, the loading row included.
        if ((getDefaultViewType() != defaultViewType) || (getHeaderType() != headerViewType))
        {
            headerState.setDefaultViewType(defaultViewType);
            headerState.setHeaderViewType(headerViewType);
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    @Override
    public int getSelectedCount()
    {
        // Snapshot size, which counts the placeholders before and after the loaded items.
        return snapshot().size();
    }

    @Override
    public void setSelectionMode(boolean enabled)
    {
        headerAdapter.setUseItemViewFactory(enabled);
    }

    @Override
    public void setViewTypeMap(Map viewTypes)
    {
        headerState.setViewTypeMap(viewTypes);
    }

    @Override
    public Filter getSelectionPolicy()
    {
        return itemsMapping;
    }

    /**
     * Adds the snapshot's count of placeholders before the loaded items to the position.
     */
    @Override
    public int toAdapterPosition(int position)
    {
        return position + snapshot().getPlaceholdersBefore();
    }

    @Override
    public void selectItem(Object item, boolean selected)
    {
        // Switches to the multi-selection callback, applying selected only if it was not already
        // active, then selects the item on it.
        setLoading(selected);
        selectionState.select(item);
    }
}
