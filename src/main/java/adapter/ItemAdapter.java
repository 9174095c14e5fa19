package adapter;

import app.files.sync.SyncPresenter;
import app.upload9.ThumbnailGridLayout;
import app.upload9.ThumbnailViewHolder;

import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ResultCallback;

import offline.AccountStateChecker;

import java.util.ArrayList;
import java.util.List;

import popupmenu.PhotoPopupMenu;

/**
 * Adapter that binds folder items to thumbnail grid views.
 */
public class ItemAdapter extends RecyclerView.Adapter {

    private final SyncPresenter presenter;
    private final PhotoPopupMenu eventHandler;
    /**
     * Private copy of the items, so later changes to the caller's list do not affect the adapter.
     */
    private final List items = new ArrayList<>();

    private ResultCallback viewModel;
    private int itemMode;
    private LiveData lifecycleOwner;
    private LifecycleOwner storeOwner;

    private final AccountStateChecker sharedDelegate;

    public ItemAdapter(
            final SyncPresenter presenter,
            final PhotoPopupMenu eventHandler,
            final AccountStateChecker sharedDelegate
    ) {
        this.presenter = presenter;
        this.eventHandler = eventHandler;
        this.sharedDelegate = sharedDelegate;
    }

    /**
     * Must be called before any view holder is created; onCreateViewHolder throws otherwise.
     */
    public void setLifecycleDependencies(
            final LiveData lifecycleOwner,
            final LifecycleOwner storeOwner, final ResultCallback viewModel
    ) {
        this.lifecycleOwner = lifecycleOwner;
        this.storeOwner = storeOwner;
        bindViewModel(viewModel);
    }

    /**
     * The same view model is passed to the adapter, the presenter and the menu handler so they all
     * share it.
     */
    private void bindViewModel(ResultCallback viewModel) {
        this.viewModel = viewModel;
        this.presenter.attachView(viewModel);
        this.eventHandler.onMenuActionSelected(viewModel);
    }

    /**
     * Null clears the list. Views are not notified here, so the caller must trigger the refresh.
     */
    public void setItems(List items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Returns a copy; changing it does not change the adapter.
     */
    public List getItems() {
        return new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view observes the lifecycle and store owners, so creating one without them would
        // fail later in a less obvious place.
        if (lifecycleOwner == null || viewModel == null || storeOwner == null) {
            throw new IllegalStateException("Fragment lifecycle dependent component were not initialized." +
                    "Consider calling setLifecycleDependentComponents first");
        }
        ThumbnailGridLayout view = new ThumbnailGridLayout(parent.getContext());
        view.observe(
                lifecycleOwner,
                storeOwner
        );
        return new ThumbnailViewHolder(view, this.presenter, this.eventHandler, sharedDelegate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ThumbnailViewHolder) holder, position);
    }

    public void bindViewHolder(ThumbnailViewHolder holder, int position) {
        // The current itemMode is applied at bind time, so changing it affects only holders that
        // are bound afterwards.
        holder.bind((AutoUploadSourceFolderInfo) items.get(position), itemMode);
    }

    public void setItemMode(int itemMode) {
        this.itemMode = itemMode;
    }
}
