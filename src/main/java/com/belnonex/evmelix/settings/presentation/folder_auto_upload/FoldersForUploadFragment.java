/*
 * Shows the folders chosen for automatic upload, lets the user toggle between expanded and
 * collapsed layouts, and keeps thumbnails and folder data current. Injected use cases load,
 * validate and observe folders and report their subscriptions to SelectAutoUploadFolderVM. That
 * view model also holds the folder list, the expand state, the measured list width and the flags
 * that decide when to invalidate. LiveData from it drives the screen: folder lists are diffed into
 * the adapter, width changes rebind every row, and the expand state swaps the divider and the
 * icon. Lifecycle callbacks coordinate three things: invalidation after returning from background,
 * a one-time delayed thumbnail refresh and rebinding after configuration changes.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload;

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
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.R;
import localization.BaseSpyableActivity;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NavigateBackClickListener;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.settings.presentation.SettingsNavigationFragment;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.AutoUploadFolderDiffUtilCallback;
import app.display2.AdapterUpdateCallback;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.SelectAutoUploadFolderAdapter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.AutoUploadFoldersObserver;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnValidateFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickAndSaveFolder;
import com.belnonex.evmelix.settings.presentation.fragment.SettingsNavigationListener;
import com.belnonex.evmelix.tracking.settings.FolderForUploadEventTracker;
import com.belnonex.evmelix.views.entity_view.item_decoration.EvmeLixDividerItemDecoration;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FoldersForUploadFragment extends Fragment
        implements NavigateBackClickListener, SettingsNavigationFragment {
    /**
     * Delay before the one-time thumbnail cache check that onViewCreated starts.
     */
    private static final long INVALIDATE_VIEWS_AFTER_MILLIS = 200L;
    public static final String TAG = "FoldersForUploadFragment";

    @Inject
    OnPickAndSaveFolder onPickAndSaveFolder;
    @Inject
    AutoUploadFoldersObserver autoUploadFoldersObserver;
    @Inject
    FolderForUploadEventTracker folderForUploadEventTracker;
    @Inject
    OnLoadFolders onLoadFolders;
    @Inject
    CachedFolderThumbnailsProvider folderThumbnailProvider;
    @Inject
    OnValidateFolders validateFolders;
    @Inject
    SelectAutoUploadFolderAdapter adapter;

    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Pending one-time thumbnail invalidation. It is disposed in onPause, in onDestroyView and
     * before a new one is scheduled.
     */
    private Disposable delayedInvalidation;
    private ImageView isExpandImage;
    /**
     * Pending width update after a configuration change; scheduling a new one disposes any
     * unfinished one.
     */
    private Disposable delayedGridUpdate;
    private SelectAutoUploadFolderVM selectFolderAutoUploadVM;
    protected SettingsNavigationListener navigationListener;
    /**
     * Set on an orientation change so the next onPause leaves the view model's skip-invalidation
     * flag unchanged.
     */
    private boolean ignoreOnPause = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before tryInit, because tryInit hands the injected onLoadFolders
        // and validateFolders to the view model.
        ApplicationComponent.from(requireContext()).inject(this);
        tryInit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_preference_folderlist_for_upoad_layout, container, false);
        return rootView;
    }

    private void tryInit() {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // survives configuration-driven recreation. init is still called on every onCreate.
        selectFolderAutoUploadVM = new ViewModelProvider(this).get(SelectAutoUploadFolderVM.class);
        selectFolderAutoUploadVM.init(onLoadFolders, validateFolders);
    }

    private void findViews() {
        // rootView is assigned in onCreateView, so this only works after it.
        recyclerView = rootView.findViewById(R.id.recyclerView);
        isExpandImage = rootView.findViewById(R.id.imageView2);
        isExpandImage.setClickable(true);
    }

    @Override
    public String getTitle() {
        return getString(R.string.preference_folderlist_for_upload);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews();
        if (selectFolderAutoUploadVM != null) {
            // The adapter receives the expand-state LiveData and the view lifecycle owner before
            // it is attached to the RecyclerView further down.
            adapter.setLifecycleDependentComponents(
                    selectFolderAutoUploadVM.getIsExpandRecyclerView(),
                    getViewLifecycleOwner(),
                    selectFolderAutoUploadVM);
            // The load and validate use cases report their Disposables to the view model, not to
            // this fragment.
            onLoadFolders.setDisposableStorage(selectFolderAutoUploadVM);
            validateFolders.setDisposableStorage(selectFolderAutoUploadVM);
            setupListConfiguration();
            notifyAboutSettingsScreenOpen();
            trackPage();
            // These observers are tied to the view lifecycle, so each recreated view registers
            // them again and receives the current values.
            selectFolderAutoUploadVM.getFolders().observe(getViewLifecycleOwner(), this::handleFolderListData);
            selectFolderAutoUploadVM.getIsExpandRecyclerView().observe(getViewLifecycleOwner(), this::expandedStateChanged);
            // Null is ignored. A width of 0 still reaches the adapter but causes no rebind; only a
            // positive width redraws the rows.
            selectFolderAutoUploadVM.getRecyclerWidth().observe(getViewLifecycleOwner(), (width) -> {
                if (width == null) {
                    return;
                }
                adapter.setContainerWidth(width);
                if (width > 0) {
                    rebindItems();
                }
            });
            isExpandImage.setOnClickListener(v -> selectFolderAutoUploadVM.changeRecyclerExpandState());
            recyclerView.setAdapter(adapter);
            // The measured width only exists after layout, so it is read just before the first
            // draw. It then goes through the view model and comes back to the width observer
            // above.
            onRecyclerBeingDrawn(() -> selectFolderAutoUploadVM.setRecyclerWidth(recyclerView.getMeasuredWidth()));
            autoUploadFoldersObserver.setDisposableStorage(selectFolderAutoUploadVM);
            // Folder observation starts last, once every LiveData observer and the adapter are in
            // place.
            autoUploadFoldersObserver.observeFolders();
        }
        // Called even when the view model is null, because invalidateOldCacheWithDelay checks for
        // that itself.
        invalidateOldCacheWithDelay(INVALIDATE_VIEWS_AFTER_MILLIS);
    }

    /**
     * Runs the action once at the next pre-draw pass and then unregisters itself. Returning true
     * lets that draw go ahead.
     */
    private void onRecyclerBeingDrawn(Action toExecute) {
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                toExecute.execute();
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    private void expandedStateChanged(Boolean expanded) {
        if (expanded == null) {
            return;
        }
        if (expanded) {
            // Expanded layout has no divider, so this removes the decoration at index 0, which the
            // collapsed branch adds.
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            isExpandImage.setImageResource(R.drawable.ic_pref_list_view);
        } else {
            // The collapsed layout draws dividers between rows.
            recyclerView.addItemDecoration(new EvmeLixDividerItemDecoration(getContext()));
            isExpandImage.setImageResource(R.drawable.ic_pref_grid_view);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (selectFolderAutoUploadVM != null) {
            // A rotation sets ignoreOnPause so the following onPause keeps skipInvalidation as it
            // is. Coming back then does not discard thumbnails and folders. Other configuration
            // changes leave ignoreOnPause untouched.
            if (selectFolderAutoUploadVM.getScreenOrientation() != newConfig.orientation) {
                ignoreOnPause = true;
            }
            selectFolderAutoUploadVM.setScreenOrientation(newConfig.orientation);
        }
        // Rows are rebound for the new width once the next layout has run.
        rebindOnConfigChange();
        super.onConfigurationChanged(newConfig);
    }

    private void rebindOnConfigChange() {
        onRecyclerBeingDrawn(() -> {
            // Debounces repeated changes so only the most recently scheduled width update
            // survives.
            if (delayedGridUpdate != null) {
                delayedGridUpdate.dispose();
            }
            // The measured width is read 50 ms after the pre-draw pass, on the main thread. It is
            // routed through the view model so the width observer updates the adapter and rebinds
            // the rows.
            delayedGridUpdate = Completable.complete()
                    .delay(50L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        if (selectFolderAutoUploadVM != null) {
                            selectFolderAutoUploadVM.setRecyclerWidth(recyclerView.getMeasuredWidth());
                        }
                    }, Throwable::printStackTrace);
        });
    }

    private void rebindItems() {
        if (adapter != null) {
            // Because the payload is non-null, RecyclerView delivers a partial bind carrying that
            // payload to every row instead of a full rebind. The string's content plays no part
            // here.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "Non null");
        }
    }

    @Override
    public void onResume() {
        if (selectFolderAutoUploadVM != null) {
            // Example: when the app goes to background, onPause sets skipInvalidation to false.
            // The next resume then clears thumbnails, reloads the folders and sets the flag to
            // true again. A later resume with no real pause in between skips all of this.
            if (!selectFolderAutoUploadVM.getValidationState().getSkipInvalidation()) {
                invalidateOnResumeFromBackground(selectFolderAutoUploadVM);
            }
            // The current orientation is stored so onConfigurationChanged can tell a rotation from
            // other changes.
            selectFolderAutoUploadVM.setScreenOrientation(getResources().getConfiguration().orientation);
        }
        super.onResume();
    }

    private void invalidateOnResumeFromBackground(SelectAutoUploadFolderVM vm) {
        invalidateThumbnails();
        vm.invalidateCurrentFolders();
        // Marks the data as fresh, so the next resume skips invalidation unless onPause clears the
        // flag first.
        vm.setSkipInvalidation(true);
    }

    @Override
    public void onPause() {
        if (selectFolderAutoUploadVM != null) {
            // After a rotation, one pause is ignored and the flag is used up.
            if (ignoreOnPause) {
                ignoreOnPause = false;
            } else {
                selectFolderAutoUploadVM.setSkipInvalidation(false);
            }
        }
        // Cancels the pending one-time invalidation. Since it never marked itself completed, the
        // next call to invalidateOldCacheWithDelay schedules it again.
        if (delayedInvalidation != null) {
            delayedInvalidation.dispose();
        }
        super.onPause();
    }

    private void invalidateOldCacheWithDelay(long delayMillis) {
        if (delayedInvalidation != null) {
            delayedInvalidation.dispose();
        }

        // Keeps rescheduling until the view model records completion, so across fragment
        // recreation the check completes once per view model.
        if (selectFolderAutoUploadVM != null
                && !selectFolderAutoUploadVM.getValidationState().getDelayedThumbnailsInvalidationCompleted()) {
            // Whether a cache exists is read now, not when the timer fires. With no cache, the
            // timer still marks the check as completed.
            final boolean hasCache = folderThumbnailProvider.hasCache();
            // Example: with the 200 ms delay from onViewCreated, the cache is cleared and the rows
            // rebound 200 ms later on the main thread.
            delayedInvalidation = Completable.complete()
                    .subscribeOn(Schedulers.io())
                    .delay(delayMillis, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        if (hasCache) {
                            invalidateThumbnails();
                        }
                        selectFolderAutoUploadVM.setDelayedInvalidationCompleted();
                    }, Throwable::printStackTrace);
        }
    }

    private void invalidateThumbnails() {
        // Rows are rebound after the clear so they ask for their thumbnails again.
        folderThumbnailProvider.clearCache();
        rebindItems();
    }

    private void handleFolderListData(List<AutoUploadSourceFolder> sourceFolders) {
        if (sourceFolders != null && adapter != null) {
            // The callback captures the adapter's current list before it is replaced, so the diff
            // compares the old list with the new one.
            AutoUploadFolderDiffUtilCallback diffCallback = new AutoUploadFolderDiffUtilCallback(adapter.getFoldersData(), sourceFolders);
            adapter.setFoldersData(sourceFolders);
            // The diff is computed on the main thread and dispatched after the new data is set, so
            // the adapter already holds the new list when it is notified.
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(new AdapterUpdateCallback(adapter));
        }
    }

    @Override
    public boolean onNavigateBackClicked() {
        // Records the back press and returns false in every case.
        folderForUploadEventTracker.trackUploadBack();
        return false;
    }

    public void onAddFolderForUpload() {
        FragmentActivity activity = getActivity();
        // Folder picking needs a BaseSpyableActivity host; with any other host, or none, nothing
        // happens. The completion callback is empty.
        if (activity instanceof BaseSpyableActivity) {
            onPickAndSaveFolder.pickAndSaveFolder((BaseSpyableActivity) activity, () -> {
            });
        }
    }

    private void setupListConfiguration() {
        // During onViewCreated, getView returns the view built in onCreateView, and its padding is
        // cleared here.
        if (getView() != null) {
            getView().setPadding(0, 0, 0, 0);
        }
    }

    private void trackPage() {
        folderForUploadEventTracker.trackPage();
    }

    @Override
    public void onDestroyView() {
        // Stops thumbnail jobs and both pending timers, so none of them runs against the destroyed
        // views.
        if (folderThumbnailProvider != null) {
            folderThumbnailProvider.clearAllJobs();
        }
        if (delayedInvalidation != null) {
            delayedInvalidation.dispose();
        }
        if (delayedGridUpdate != null) {
            delayedGridUpdate.dispose();
        }
        super.onDestroyView();
    }

    protected void notifyAboutSettingsScreenOpen() {
        // The listener is notified only if setNavigationListener was called before the view was
        // created.
        if (navigationListener != null) {
            navigationListener.onSettingsScreenOpen(this);
        }
    }

    public void setNavigationListener(SettingsNavigationListener listener) {
        navigationListener = listener;
    }
}
