/*
 * Runs the search screen. It ties a search bar, a floating action menu, an end-side drawer that
 * shows EXIF data and a filter fragment to a SearchViewModel. Most view and navigation callbacks
 * are handled by forwarding them to that view model or to the folder-opening helpers. onCreate
 * injects fields, builds the view model, binds views and starts the search; onStart subscribes to
 * text changes, TaskManager sync events and background streams, and onStop undoes each of these.
 * Status bar color follows drawer, menu and loading state, and every back action ends in
 * handleBackPressed.
 */
package com.belnonex.evmelix.search;

import app.activitycallbacks.PoolCache;
import app.activitycallbacks.PoolOwner;
import app.lifecycle2.Releasable;
import app.search.ActivityResult;
import app.animation.Dismissable;
import app.builder.RequestBuilder;
import app.builder.RequestBuilderProvider;
import app.builder.UiState;
import app.activity2.ActivityComponentCache;
import app.crypto.FileProcessingManager;
import app.di3.ActivityViewModelFactory;
import exifdata.ExifDataLoader;
import factory.Permission;
import factory.PermissionsCheckResult;
import factory.PermissionsController;
import app.filepicker4.FilePickerLauncher;
import app.filter8.SearchFilterFragment;
import app.search.history.SearchHistoryItem;
import localization.LocalizedActivity;
import app.log.Log2;
import app.battery.MemoryStateMonitor;
import app.messages.MessagePresenter;
import app.messages.ViewProvider;
import app.model.BrowseSection;
import app.model.FileInfo2;
import app.model.OpenFileConfig;
import app.ui.navigation.FragmentNavigator;
import app.view.Navigator;
import availability.NetworkAvailability;
import app.noop.NoOpListener;
import app.permissions.AppSettingsOpener;
import settings.keys.PathProvider;
import dagger.Lazy;
import app.remote.api.ItemStore;
import app.result.Result;
import search.Source;
import com.belnonex.evmelix.views.exif_info.ExifInfoListener;
import searchscreen.SearchScreen;
import searchtoolbar.SearchToolbarListener;
import app.player3.ControlsPresenter;
import app.sort.SortType;
import app.model3.Item;
import app.renmebex.RenmeBexObservableFactory;
import app.task2.ActionListener;
import app.task2.Task;
import app.tasks.TaskManager;
import app.throttle.Throttle;
import app.toolbar2.ToolbarItemFilter;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import app.ui.WindowController;
import app.buffer.SearchViewModel;
import app.widget.PendingIntentFactory;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyActivity;
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity;
import com.belnonex.evmelix.views.SearchViewBar;
import com.belnonex.evmelix.views.exif_info.ExifInfoView;
import com.belnonex.evmelix.views.fab.FabView;
import com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesView;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFileView;
import com.belnonex.evmelix.views.filemanager.screen.search.SearchView;
import com.belnonex.evmelix.views.search.SearchHistoryModel;

import androidx.activity.OnBackPressedCallback;
import display.DisplayParams;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.List;

public class SearchActivity extends LocalizedActivity implements SearchScreen, SearchToolbarListener, SearchView, RemoteFileView, PublicFilesView, Navigator, ViewProvider, PoolOwner, navigation.ViewContainer {
    /**
     * The EXIF view's close callback closes the end drawer, which is the same drawer that
     * showExifInfo opens.
     */
    private final ExifInfoListener mExifInfoListener = () -> closeDrawer();
    /**
     * openFolderAsync sends each folder or file opening through this queue instead of running it
     * in the caller.
     */
    private final Throttle taskQueue = new Throttle();
    /**
     * The three containers are grouped by lifetime: stopDisposables and searchDisposables are
     * emptied in onStop, and createDisposables in onDestroy. clear() is used instead of dispose(),
     * so the same container still accepts new subscriptions on the next onStart.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable stopDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private final io.reactivex.rxjava3.disposables.CompositeDisposable searchDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private final io.reactivex.rxjava3.disposables.CompositeDisposable createDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * Keeps the end drawer locked closed whenever it is not open, so user swipes cannot reveal it
     * and only openDrawer shows it. The status bar stays grey while any part of the drawer is
     * visible.
     */
    private final DrawerLayout.SimpleDrawerListener drawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
            statusBarColorizer.setStatusBarColor(ContextCompat.getColor(SearchActivity.this, R.color.grey_background));
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
            statusBarColorizer.setStatusBarColor(getToolbarColor(viewModel.isLoading()));
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            super.onDrawerSlide(drawerView, slideOffset);
            // An offset of 0 means fully closed, so the bar goes back to the toolbar color for the
            // current loading state. Any other offset, even a sliver, keeps it grey.
            if (slideOffset != 0) {
                statusBarColorizer.setStatusBarColor(ContextCompat.getColor(SearchActivity.this, R.color.grey_background));
            } else {
                statusBarColorizer.setStatusBarColor(getToolbarColor(viewModel.isLoading()));
            }
        }
    };
    /**
     * Fields without private are package-private, so SearchActivityInjector in the same package
     * can assign them. They stay null until assigned, and onCreate reads them right after its
     * inject call.
     */
    PathProvider prefs;
    ControlsPresenter selectModeController;
    PendingIntentFactory pendingIntentSender;
    PermissionsController permissionRequester;
    MessagePresenter toolbarPresenter;
    PoolCache viewPoolProvider;
    FragmentNavigator dialogNavigator;
    ItemStore resultAdapter;
    NetworkAvailability navigator;
    RenmeBexObservableFactory rxSchedulers;
    /**
     * Sets the status bar color while the FAB menu is shown and after it closes.
     */
    private final Dismissable menuToggleListener = new Dismissable() {
        @Override
        public void onShow() {
            statusBarColorizer.setStatusBarColor(ContextCompat.getColor(SearchActivity.this, R.color.white_and_black));
        }

        @Override
        public void onClose() {
            statusBarColorizer.setStatusBarColor(ContextCompat.getColor(SearchActivity.this, R.color.white));
        }
    };
    private DrawerLayout drawerLayout;
    /**
     * Registered with TaskManager in onStart and removed in onStop, so sync events reach the
     * screen only while it is started. Only the error, message and status callbacks produce
     * output.
     */
    private final ActionListener syncListener = new ActionListener() {
        // One progress state is shared by every message this listener shows.
        private final UiState progressState = new UiState.Progress(5);

        @Override
        public void onAttach(final Task task) {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onError(String desc) {
            // Error messages carry the pause action, and plain messages below carry the resume
            // action.
            toolbarPresenter.showMessage(
                    SearchActivity.this,
                    desc,
                    progressState,
                    R.string.pause_all_syncs,
                    pauseTrackingAction
            );
        }

        @Override
        public void onMessage(String desc) {
            toolbarPresenter.showMessage(
                    SearchActivity.this,
                    desc,
                    progressState,
                    R.string.pause_all_syncs,
                    resumeTrackingAction
            );
        }

        @Override
        public void onStatus(String statusDesc, boolean isAutoPause) {
            // A status starts idle with text only. When isAutoPause is true, a resume button is
            // added and the state becomes the shared progress state.
            RequestBuilder requestBuilder = snackbarFactory.builder()
                    .text(statusDesc)
                    .state(UiState.idle);
            if (isAutoPause) {
                requestBuilder.action(getString(R.string.resume_all_syncs), resumeTrackingAction);
                requestBuilder.state(progressState);
            }
            requestBuilder.build(SearchActivity.this)
                    .show();
        }
    };
    RequestBuilderProvider snackbarFactory;
    private WindowController statusBarColorizer;
    private SearchViewModel viewModel;
    private ToolbarItemFilter toolbarActionListener;
    private FilePickerLauncher bottomToolbar;
    private SearchViewBar searchBar;
    ActivityViewModelFactory viewModelFactory;
    private ExifInfoView exifInfoView;
    private View emptyView;
    private FabView fabView;
    SearchHistoryModel searchEventBus;
    FileProcessingManager resultMapper;
    Lazy presenterProvider;
    /**
     * Both actions are handed to messages as their button handlers. They call static helpers that
     * act only on the TaskManager singleton.
     */
    private final Releasable pauseTrackingAction = () -> {
        pauseTracking();
    };
    private final Releasable resumeTrackingAction = () -> {
        resumeTracking();
    };

    /**
     * Only the presence of this extra matters, because isOpenedFromWidget and getSearchSource
     * check hasExtra and never read its value.
     */
    public static Intent createWidgetIntent(Context context) {
        return new Intent(context, SearchActivity.class)
                .putExtra("OPEN_FROM_WIDGET_EXTRAS", "OPEN_FROM_WIDGET_EXTRAS");
    }

    /**
     * getSearchSource reads this source back, unless the widget extra is also present, in which
     * case the widget extra wins.
     */
    public static Intent createSearchIntent(Context context, Source source) {
        return new Intent(context, SearchActivity.class).putExtra("SOURCE_EXTRAS", source);
    }

    private void bindSearchBar() {
        // Looks the search view up by id again instead of using the searchBar field. Its back
        // button goes through the back dispatcher, like system back.
        SearchViewBar searchViewBar = findViewById(R.id.searchView);
        searchViewBar.setOnBackClickAction(this::collapseSearch);
        searchViewBar.setOnClearPatternClickedAction(selectModeController::reset);
        searchViewBar.setOnCloseSelectModeClickAction(this::closeSelectMode);
        searchViewBar.setOnSearchQuerySubmitAction(query -> onSearchSubmitted((String) query));
    }

    private void bindSearchPattern() {
        // distinctUntilChanged drops repeated text, so "ab", "ab", "abc" calls updateQuery twice.
        // Wrapping the subscription's dispose in fromAction lets onStop's clear end it. This runs
        // on every onStart, so without that clear the subscriptions would pile up.
        searchDisposables.add(io.reactivex.rxjava3.disposables.Disposable.fromAction(searchBar.textChanges().distinctUntilChanged().subscribe(viewModel::updateQuery)::dispose));
    }

    private void startPresenter() {
        viewModel.onStart();
    }

    private void disposeSearchSubscription() {
        searchDisposables.clear();
    }

    private void stopPresenter() {
        viewModel.stopSearch();
    }

    private void disposeStartSubscriptions() {
        stopDisposables.clear();
    }

    @Override
    public void clearSelection() {
        viewModel.clearSelection();
    }

    private void applyViewState(Item payload) {
        // The item's selected flag is stored as the loading flag first, and the same flag picks
        // the status bar color through getToolbarColor.
        viewModel.setLoading(payload.selected);
        statusBarColorizer.setStatusBarColor(getToolbarColor(payload.selected));
        searchBar.bindState(payload, viewModel.isReady());
        fabView.setToolbarStrategy(payload.payload);
    }

    @Override
    public void showFileName(FileInfo2 file, String actionName) {
    }

    @Override
    public void showContextMenu(Result chosenItem, Item state) {
        applyViewState(state);
    }

    @Override
    public void showItemMenu(FileInfo2 file) {
        openFolder(file);
    }

    @Override
    public void showRenameDialog(FileInfo2 file, String actionName) {
    }

    @Override
    public void showFile(FileInfo2 file) {
        viewModel.selectFile(file);
    }

    @Override
    public void onExifInfoRequested(FileInfo2 file) {
        showExifInfo(file);
    }

    @Override
    public void onFinished() {
        // Launches the file picker built in initPresenters.
        bottomToolbar.pickFiles(this);
    }

    /**
     * The search screen's only camera use is the key QR scan, which asks for the camera first.
     */
    @Override
    public void openCamera() {
        goHome();
    }

    @Override
    public void onRefresh() {
        viewModel.refreshResults();
    }

    @Override
    public void close() {
        handleBackPressed();
    }

    @Override
    public void goBack() {
        startActivity(new Intent(this, EncryptionKeyActivity.class));
    }

    @SuppressWarnings("checkstyle:FinalParameters")
    @Override
    public void showError(Source source) {
    }

    @Override
    public void goHome() {
        // Asks for the camera, and onCameraPermission then decides between the scanner and a
        // settings prompt.
        permissionRequester.requestPermission(
                Permission.ACCESS_CAMERA,
                this::onCameraPermission
        );
    }

    @Override
    public void onComplete() {
        // In the widget case, failures from sending the pending intent are only logged, so back
        // handling still runs. Otherwise result code 2155 is set before back handling.
        if (isOpenedFromWidget()) {
            try {
                pendingIntentSender.showUploadTab().send();
            } catch (Exception e) {
                Log2.errorWithException(this.getClass().getSimpleName(), e);
            }
            handleBackPressed();
        } else {
            setResult(2155);
            handleBackPressed();
        }
    }

    @Override
    public void navigateBack() {
        viewModel.refreshResults();
    }

    @Override
    public void resetSearch() {
        viewModel.resetSearch();
    }

    @Override
    public void refreshSelection() {
        submitEmptySearch();
    }

    @Override
    public void showFileDetails(FileInfo2 file, DisplayParams entity) {
        // Opens with the sort from the display params in the folder section, while showEntity
        // ignores its params and always uses the search sort and section.
        openFolderAsync(file, entity.getSortType(), BrowseSection.FOLDER);
    }

    @Override
    public void showEntity(FileInfo2 file, DisplayParams entity) {
        openFolderAsync(file, SortType.SEARCH_SCREEN_TYPE, BrowseSection.SEARCH);
    }

    @Override
    public void showSelectionInfo(Item state) {
        applyViewState(state);
    }

    @Override
    public void showFileList(Item state, Result result) {
        applyViewState(state);
    }

    @Override
    public void showEmptyState2() {
        viewModel.refreshResults();
    }

    @Override
    public void showFileDetails2(FileInfo2 file, DisplayParams entity) {
        openFolderAsync(file, entity.getSortType(), BrowseSection.FOLDER);
    }

    @Override
    public void showLoading() {
        viewModel.refreshResults();
    }

    @Override
    public void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void removeAll() {
        viewModel.removeAll();
    }

    @Override
    public void showSearchResults(List sections, int columns, int scrollIndex) {
        // Only the number of sections is used; columns and scrollIndex are ignored. For example, 3
        // sections call selectTab(3).
        viewModel.selectTab(sections.size());
    }

    @Override
    public void openItem(FileInfo2 file) {
        viewModel.selectFile(file);
    }

    private void logError(Throwable throwable) {
        Log2.errorWithException(getClass().getName(), throwable);
    }

    private void logErrorSimple(Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    private void clearResults() {
        resultAdapter.clear();
    }

    private void applySearchPattern(SearchHistoryItem item) {
        searchBar.setSearchPattern(item.getSearchPattern());
    }

    private void bindViews() {
        // Needs toolbarActionListener from initPresenters already set, or the search bar and FAB
        // would get a null listener.
        searchBar = findViewById(R.id.searchView);
        searchBar.setToolbarItemClickListener(toolbarActionListener);
        exifInfoView = findViewById(R.id.exif_info_view);
        exifInfoView.setExifInfoListener(mExifInfoListener);
        emptyView = findViewById(R.id.empty_view);
        drawerLayout = findViewById(R.id.drawerLayout);
        // The drawer starts locked closed, and drawerListener unlocks it only while it is open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        drawerLayout.addDrawerListener(drawerListener);
        fabView = findViewById(R.id.fabView);
        fabView.setToolbarItemClickListener(toolbarActionListener);
        fabView.setMenuToggleListener(menuToggleListener);
        addSearchFragment();
    }

    /**
     * Must run before bindViews, which hands toolbarActionListener to views. It also needs the
     * window, so it follows super.onCreate.
     */
    private void initPresenters() {
        bottomToolbar = new FilePickerLauncher(toolbarPresenter, navigator, permissionRequester, resultMapper);
        statusBarColorizer = new WindowController(getWindow());
        toolbarActionListener = this::handleToolbarItem;
    }

    private boolean handleToolbarItem(BackupEvent item) {
        viewModel.selectItem(item);
        // Always reports the item as handled once the view model has it.
        return true;
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.END);
    }

    private void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    private void addSearchFragment() {
        final int fragmentContainerViewId = R.id.filter_panel_view_holder;

        // After recreation the fragment manager restores the filter fragment on its own, so adding
        // one again would stack a second fragment in the container.
        boolean isFragmentWasAdded = getSupportFragmentManager().findFragmentById(fragmentContainerViewId) != null;

        if (!isFragmentWasAdded) {
            Source searchSource = getSearchSource(getIntent());
            SearchFilterFragment filterFragment = SearchFilterFragment.Factory.newInstance(searchSource);

            getSupportFragmentManager().beginTransaction()
                    .add(fragmentContainerViewId, filterFragment)
                    .commit();
        }
    }

    private Source getSearchSource(Intent intent) {
        // The widget extra is checked first. With neither extra present, the default is also a
        // FILES source at the root folder from prefs.
        if (intent.hasExtra("OPEN_FROM_WIDGET_EXTRAS")) {
            return new Source(Source.Type.FILES, prefs.getRootFolder());
        } else if (intent.hasExtra("SOURCE_EXTRAS")) {
            return (Source) intent.getSerializableExtra("SOURCE_EXTRAS");
        } else {
            return new Source(Source.Type.FILES, prefs.getRootFolder());
        }
    }

    private boolean isOpenedFromWidget() {
        return getIntent().hasExtra("OPEN_FROM_WIDGET_EXTRAS");
    }

    private int getToolbarColor(boolean isLoading) {
        int normalToolbarColor = R.color.white;
        int loadingToolbarColor = R.color.grey;
        int searchModeToolbarColor = R.color.grey_100;
        // Not loading always gives white. Loading gives grey_100 when the view model is ready and
        // grey when it is not, so ready with isLoading true resolves to grey_100.
        return ContextCompat.getColor(this, viewModel.isReady()
                ? isLoading ? searchModeToolbarColor : normalToolbarColor
                : isLoading ? loadingToolbarColor : normalToolbarColor);
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(GravityCompat.END);
    }

    /**
     * Each back press removes one layer, in this order: FAB menu, drawer, pre-open page, then the
     * search itself. This code never finishes the activity.
     */
    private void handleBackPressed() {
        if (fabView.isMenuOpen()) {
            fabView.closeMenu();
        } else if (isDrawerOpen()) {
            closeDrawer();
        } else if (getSupportFragmentManager().findFragmentByTag("PRE_OPEN_PAGE_TAG") != null) {
            getSupportFragmentManager().popBackStack();
        } else {
            viewModel.clearSearch();
        }
    }

    private void openFolder(FileInfo2 file) {
        viewModel.selectRemoteFile(file);
    }

    private void submitSearch(String textQuery) {
        // A null query falls back to the text now in the bar, so submitEmptySearch records the
        // current pattern rather than an empty string. Each record is stamped with the current
        // time.
        String query = textQuery != null ? textQuery : searchBar.getSearchPattern();

        SearchHistoryItem searchItem = new SearchHistoryItem(query, System.currentTimeMillis());

        searchEventBus.getItemSelections().onNext(searchItem);
    }

    private void onSearchSubmitted(final String searchQuery) {
        // The view model gets the query before it is pushed to the history stream.
        viewModel.submitQuery(searchQuery);
        submitSearch(searchQuery);
    }

    private void onCameraPermission(PermissionsCheckResult p) {
        // When allNotGrantedMatch is true, the QR scanner starts with request code 9000, and its
        // result reaches the view model through onActivityResult.
        if (p.allNotGrantedMatch()) {
            startActivityForResult(new Intent(this, QRScannerActivity.class), 9000);
        } else {
            // without the camera permission, offer a way to the app settings
            snackbarFactory.builder()
                    .textRes(R.string.permission_camera_error)
                    .action(
                            getString(R.string.permission_settings_button),
                            new AppSettingsOpener(SearchActivity.this)
                    )
                    .build(SearchActivity.this)
                    .show();
        }
    }

    private void closeSelectMode() {
        // Select mode is closed first, then the search collapses through the back path.
        selectModeController.handleAction(ActionType.CLOSE_SELECT_MODE);
        collapseSearch();
    }

    private void collapseSearch() {
        // The dispatcher calls the callback registered in onCreate, so this takes the same route
        // as a system back press into handleBackPressed.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void submitEmptySearch() {
        submitSearch(null);
    }

    private void openFileNow(FileInfo2 file, SortType sort, BrowseSection section) {
        // The current pattern is recorded in history before anything opens. Files go to the view
        // model, while folders open as a page in the secondary container with the given sort and
        // section.
        submitEmptySearch();

        if (file.isFile()) {
            viewModel.selectFile(file);
        } else {
            OpenFileConfig config = new OpenFileConfig(file, sort, section);
            dialogNavigator.openPage(this, config, R.id.secondary_fragment_container);
        }
    }

    private void openFolderAsync(FileInfo2 file, SortType sort, BrowseSection section) {
        taskQueue.run(() -> openFileNow(file, sort, section));
    }

    private void showExifInfo(FileInfo2 file) {
        // The drawer opens before the data loads, and a new loader is built from resultMapper on
        // each call.
        openDrawer();

        ExifDataLoader dataMapper = new ExifDataLoader(resultMapper);
        exifInfoView.show(file, dataMapper.load(this, file));
    }

    @Override
    public View getMessageContainer() {
        return findViewById(R.id.coordinator_layout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result, including the scanner's request code 9000, as one ActivityResult
        // before calling super.
        ActivityResult result = new ActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(result);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public RecyclerView.RecycledViewPool getPool(String type) {
        // Pools are shared per type string across lists and are emptied in onDestroy.
        return viewPoolProvider.poolFor(type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the ViewModelProvider below uses the injected
        // viewModelFactory.
        ActivityComponentCache.INSTANCE.getCachedComponent(this).inject(this);
        viewModel = new ViewModelProvider(
                this,
                viewModelFactory
        ).get(SearchViewModel.class);
        // The layout must be set before initPresenters and bindViews look up views.
        setContentView(R.layout.activity_search);
        initPresenters();
        bindViews();
        bindSearchBar();
        startPresenter();
        // The history subscription lasts until onDestroy. Each item emitted puts its pattern into
        // the search bar, and errors are logged under the full class name.
        createDisposables.add(io.reactivex.rxjava3.disposables.Disposable.fromAction(searchEventBus.getItemsStream()
                .subscribe(this::applySearchPattern, this::logError)::dispose));
        // Tied to this activity's lifecycle and always enabled, so every system back press reaches
        // handleBackPressed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the search and empties the adapter, subscriptions and view pools before
        // super.onDestroy.
        stopPresenter();
        clearResults();
        createDisposables.clear();
        viewPoolProvider.clearAll();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The select-mode controller is released on every resume.
        selectModeController.release();
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindSearchPattern();
        TaskManager.getInstance().addObserver(syncListener);
        // The value from presenterProvider is cast to MemoryStateMonitor. Items from the
        // synced-folders stream are ignored, and only its errors are logged.
        stopDisposables.addAll(
                ((MemoryStateMonitor) presenterProvider.get()).observeMemoryState(),
                io.reactivex.rxjava3.disposables.Disposable.fromAction(rxSchedulers
                        .observeSyncedFolders(kotlin.Unit.INSTANCE)
                        .subscribe(NoOpListener.INSTANCE::call, this::logErrorSimple)::dispose)
        );
    }

    @Override
    protected void onStop() {
        // Mirrors onStart: the sync listener is removed and both groups of subscriptions are
        // cleared.
        disposeStartSubscriptions();
        disposeSearchSubscription();
        TaskManager.getInstance().removeObserver(syncListener);
        super.onStop();
    }

    /**
     * Static helpers with no reference to the activity. Pause calls TaskManager's retryCommand,
     * and resume calls its undoCommand.
     */
    private static void pauseTracking() {
        TaskManager.getInstance().retryCommand();
    }

    private static void resumeTracking() {
        TaskManager.getInstance().undoCommand();
    }
}
