/*
 * Shows a list of folders with a toggle that adds or removes a divider decoration, plus an action
 * that opens the folder picker. onCreate injects collaborators, then creates a fragment-scoped
 * FolderViewModel and hands it the data source and sync filter. onViewCreated binds views and
 * links the adapter, data source, filter and refresher to the view model. It observes the view
 * model's items, checked flag and count, then starts loading the folder list. The recycler's
 * measured width is written into the view model after the first pre-draw, and again shortly after
 * a configuration change; that value then sets the adapter's item mode. onResume refreshes data
 * and resubmits the selection, except for the first resume after a pick.
 */
package app.folders;

import com.belnonex.evmelix.R;
import adapter.DiffCallback;
import adapter.ItemAdapter;

import app.analytics6.CameraUploadTracker;
import app.analytics6.SyncSettingsTracker;
import app.di2.AppComponent;
import app.display2.AdapterUpdateCallback;
import app.files.sync.FileSyncFilter;
import app.files.sync.FolderListPresenter;
import app.files.sync.FolderListViewModel;
import app.folder.FolderPickCoordinator;
import app.itemdecor.DividerDecoration;
import app.lifecycle2.Releasable;
import app.list.ListLoader;
import app.log.Log2;
import app.settings.FragmentCallback;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import flags.Flag;

import com.belnonex.evmelix.settings.presentation.TitledFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import localization.BaseSpyableActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
public class FolderSelectionFragment extends Fragment implements Flag, TitledFragment {
    FolderPickCoordinator dialogLauncher;
    FolderListPresenter refresher;
    private RecyclerView recyclerView;
    SyncSettingsTracker toggleHandler;
    CameraUploadTracker eventSource;
    FileSyncFilter observer;
    FolderListViewModel dataSource;
    ListLoader cleanup;
    ItemAdapter adapter;
    private ImageView toggleIcon;
    private View rootView;
    private FolderViewModel viewModel;
    /**
     * Set when the picker is launched. The next onResume then skips one refresh and
     * submitSelection, and clears the flag.
     */
    private boolean folderPicked = false;
    /**
     * The delayed width refresh. It is disposed and replaced on each reschedule, and disposed in
     * onDestroyView.
     */
    private Disposable pendingRefresh;
    protected FragmentCallback callback;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The width is re-read after the next pre-draw, once the new configuration has been
        // measured.
        rescheduleOnPreDraw();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean isActive() {
        // Records a stop event and always reports false.
        toggleHandler.trackStop();
        return false;
    }

    @Override
    public void onResume() {
        if (viewModel != null) {
            // Clearing the flag here means only one resume is skipped per pick.
            if (folderPicked) {
                folderPicked = false;
            } else {
                dataSource.refresh();
                viewModel.submitSelection();
            }
        }
        super.onResume();
    }

    public void pickFolder() {
        toggleHandler.trackStart();
        FragmentActivity activity = getActivity();
        // folderPicked is set, and the pick requested, only when the host is a
        // BaseSpyableActivity, because requestPick takes that type. The pick result is discarded
        // through ignoreBoolean.
        if (activity instanceof BaseSpyableActivity) {
            folderPicked = true;
            dialogLauncher.requestPick((BaseSpyableActivity) activity, FolderSelectionFragment::ignoreBoolean);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because initViewModel passes the injected dataSource and
        // observer into the view model.
        injection.Injector.component(requireContext()).injectFolderSelection(this);
        initViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.folder_selection_list, container, false);
        return rootView;
    }

    private static void ignoreBoolean(Boolean v) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        if (viewModel != null) {
            // The view model is passed to the adapter, data source, filter and refresher. It
            // collects Disposables through onResult and disposes them in onCleared.
            adapter.setLifecycleDependencies(viewModel.getChecked(), getViewLifecycleOwner(), viewModel);
            dataSource.attachDisposables(viewModel);
            observer.attachView(viewModel);
            resetPadding();
            attachCallback();
            resetToggles();
            // The observers use the view lifecycle owner, so they stop with the view and are not
            // stacked when the view is recreated.
            viewModel.getItems().observe(getViewLifecycleOwner(), value -> updateList((List) value));
            viewModel.getChecked().observe(getViewLifecycleOwner(), value -> onSelectionChanged((Boolean) value));
            viewModel.getCount().observe(getViewLifecycleOwner(), value -> onSelectedCountChanged((Integer) value));
            toggleIcon.setOnClickListener(FolderSelectionFragment.this::onToggleClicked);
            recyclerView.setAdapter(adapter);
            // The measured width is known only after layout, so it is read in the first pre-draw
            // callback.
            runAfterPreDraw(this::applyMeasuredWidth);
            refresher.setDisposableStorage(viewModel);
            refresher.loadFolderList();
        }

    }

    protected void attachCallback() {
        FragmentCallback callback = this.callback;
        if (callback != null) {
            callback.onFragmentAvailable(this);
        }
    }

    private void bindViews() {
        recyclerView = rootView.findViewById(R.id.help_list);
        toggleIcon = rootView.findViewById(R.id.imageView2);
        toggleIcon.setClickable(true);
    }

    private void updateList(List items) {
        if (items != null && adapter != null) {
            // The old items are captured in the DiffCallback before setItems replaces them. The
            // computed diff is then dispatched to the adapter as individual change notifications.
            DiffCallback callback = new DiffCallback(adapter.getItems(), items);
            adapter.setItems(items);
            DiffUtil.calculateDiff(callback).dispatchUpdatesTo(new AdapterUpdateCallback(adapter));
        }
    }

    private void onSelectionChanged(Boolean newValue) {
        if (newValue == null) {
            return;
        }
        toggleHandler.trackSyncToggle(newValue);
        // True removes the first decoration, if there is one, and shows the list-view icon. False
        // adds a divider and shows the grid-view icon.
        if (newValue.booleanValue()) {
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            toggleIcon.setImageResource(R.drawable.ic_pref_list_view);
        } else {
            recyclerView.addItemDecoration(new DividerDecoration(requireContext()));
            toggleIcon.setImageResource(R.drawable.ic_pref_grid_view);
        }
    }

    private void onSelectedCountChanged(Integer selected) {
        if (selected == null) {
            return;
        }
        // The value is the width set through setWidth. Any positive value also rebinds every row
        // with a payload.
        adapter.setItemMode(selected);
        if (selected > 0) {
            notifyItemsChanged();
        }
    }

    private void onToggleClicked(View v) {
        viewModel.toggleChecked();
    }

    private void applyMeasuredWidth() {
        viewModel.setWidth(recyclerView.getMeasuredWidth());
    }

    private void refreshWidth() {
        if (viewModel != null) {
            viewModel.setWidth(recyclerView.getMeasuredWidth());
        }
    }

    private void logError(Throwable throwable) {
        Log2.errorWithException(this.getClass().getSimpleName(), throwable);
    }

    private void scheduleRefresh() {
        // Disposing the previous refresh means only the last of several quick reschedules actually
        // runs.
        if (pendingRefresh != null) {
            pendingRefresh.dispose();
        }
        // Completes after 50 ms and then reads the width on the main thread. Errors are only
        // logged.
        pendingRefresh = Completable.complete()
                .delay(50, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshWidth, this::logError);
    }

    private void runAfterPreDraw(Releasable action) {
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so the action runs once per registration. Returning
                // true lets the frame draw.
                action.release();
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    private void notifyItemsChanged() {
        if (adapter != null) {
            // The payload only needs to be non-null, so rows get a partial rebind instead of a
            // full one.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "Non null");
        }
    }

    private void rescheduleOnPreDraw() {
        runAfterPreDraw(this::scheduleRefresh);
    }

    private void resetPadding() {
        if (getView() != null) {
            getView().setPadding(0, 0, 0, 0);
        }
    }

    private void resetToggles() {
        toggleHandler.flushSettings();
    }

    private void initViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes. setup is still repeated on each onCreate with the newly injected
        // objects.
        viewModel = new ViewModelProvider(this).get(FolderViewModel.class);
        viewModel.setup(dataSource, observer);
    }

    public void setCallback(FragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroyView() {
        // Resets the list cache and cancels any pending width refresh so neither runs after this point.
        if (cleanup != null) {
            cleanup.reset();
        }
        if (pendingRefresh != null) {
            pendingRefresh.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public String getTitle() {
        return getString(R.string.preference_folderlist_for_upload);
    }
}
