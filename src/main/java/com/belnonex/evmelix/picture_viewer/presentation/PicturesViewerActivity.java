/*
 * Full-screen picture viewer that pages through items supplied by an ImageViewerPresenter and
 * keeps the file name, the position counter, the context toolbar and the EXIF drawer in step with
 * the visible page. onCreate wires the injected collaborators, builds a ScrollablePager around an
 * ImagePagerAdapter and asks the presenter to load. The presenter calls back through the
 * ViewerView methods such as setItems, updateItem and showContent. Page changes, cast status
 * changes and favorite events all lead to updateCurrentFile, which works out the toolbar menu on
 * an io thread and applies it on the main thread. Listeners and subscriptions are attached in
 * onStart and released in onStop, and finish hands the current item back to the caller.
 */
package com.belnonex.evmelix.picture_viewer.presentation;

import app.viewer.NavigationDirection;
import app.viewer.ViewerView;
import app.viewer.ViewerPresenterBase;
import app.viewer.ImagePagerAdapter;
import app.viewer.ImageViewerPresenter;

import app.activityresult.FileChooserResultHandler;

import com.annimon.stream.Stream;

import app.model.OpenFileConfig;
import app.model.RemoteFileItem;
import app.model.FileInfo2;
import app.model.FileEvent;

import app.common.LocaleUtils;
import common.SlideshowTimer;

import exif.ExifRequest;
import exif.ExifInfoLoader;

import menu.PhotoMenuBuilder;

import app.builder.RequestBuilderProvider;
import app.builder.UiState;

import app.layout.PaddedLayoutParams;

import app.result.ActivityResultHandler;
import app.result.ActivityResultChain;

import app.image.views.ResultListener;

import app.lifecycle2.ValueConsumer;

import androidx.documentfile.provider.DocumentFile;

import app.functional.impl.EmptyListener;

import app.fileops.FileAction;

import app.viewpager.DialogController;
import app.viewpager.ScrollablePager;

import app.drawer.DrawerBackCallback;

import app.di2.AppComponent;

import app.ui.WindowController;

import app.log.Log2;

import app.toolbar2.ToolbarItemFilter;

import toolbar.items.BackupEvent;
import toolbar.items.ActionType;

import app.screen.deps.ScreenDependencies;

import app.items.ItemLoader;

import app.tasks.ContainsItemFilter;

import app.filter7.NotStartsWithFilter;

import app.network.NetworkChecker;

import ui.callbacks.ExtendedListener;

import app.storage3.RemoteStorage;

import app.remote.api.RemoteFileService;

import app.toolbar.presenter.ToolbarPresenter;
import app.toolbar.presenter.ToolbarPresenterFactory;

import cast.player.CastPlayer;

import app.zoom.PlaybackState;

import share.sheet.ShareSheet;

import com.belnonex.evmelix.views.exif_info.ExifInfoListener;

import localization.LocalizedActivity;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.views.contextbar.ContextActionBar;
import com.belnonex.evmelix.views.exif_info.ExifInfoView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.List;

public class PicturesViewerActivity extends LocalizedActivity implements ViewerView {
    /**
     * Extra key under which finish stores the current FileInfo2; getLastFileInfo reads it back
     * from the result Intent.
     */
    private static final String RESULT_LAST_FILE_INFO = "RESULT_LAST_FILE_INFO";
    /**
     * Holds a boolean, not a delay: when true, startSlideshowIfRequested starts the slideshow once
     * onCreate has returned.
     */
    private static final String SLIDESHOW_DELAY_KEY = "auto_start_slideshow";
    private static final String HIDE_TOOLBAR_KEY = "HIDE_TOOLBAR_KEY";
    private static final String FILE_SOURCE_MODE = "file_source_mode";
    private ContextActionBar contextActionBar;
    private RelativeLayout toolbarContainer;
    private StylizedTextView counterText;
    private StylizedTextView fileNameText;
    private RelativeLayout viewPagerContainer;
    private ExifRequest exifRequest;
    private ViewPager viewPager;
    private Handler handler;
    /**
     * Last item passed to loadExifInfo, compared by reference so the EXIF panel is not reloaded
     * for the same object.
     */
    private FileInfo2 lastFileInfo = null;
    private OpenFileConfig fileSourceMode;
    private SlideshowTimer slideshowTimer;
    /**
     * Passed to the slideshow menu builder so it can offer start or stop; startSlideshow and
     * stopSlideshow switch it.
     */
    private PlaybackState slideshowState = PlaybackState.STOPPED;
    /**
     * Package-private dependencies that PicturesViewerActivityInjector assigns; the AppComponent
     * injection call in onCreate must run before any of them is used.
     */
    RemoteStorage analyticsTracker;
    CastPlayer eventListenerManager;
    ContainsItemFilter fileChecker;
    PhotoMenuBuilder toolbarStrategyFactory;
    ExtendedListener exifSupportChecker;
    protected RemoteFileService favoriteManager;
    ItemLoader fileInfoLoader;
    RequestBuilderProvider snackbarFactory;
    NetworkChecker connectivityChecker;
    ToolbarPresenterFactory actionHandlerFactory;
    NotStartsWithFilter previewSupportChecker;
    /**
     * Shows and dismisses the progress dialog behind showProgress and hideProgress.
     */
    private final DialogController systemUiController = new DialogController();
    private View backButton;
    private ToolbarPresenter actionHandler;
    private DrawerLayout drawerLayout;
    private ImagePagerAdapter pagerAdapter;
    private ViewerPresenterBase pictureSource;
    private ExifInfoView exifInfoView;
    /**
     * Collects the toolbar loads started by loadFileAttributes; cleared in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Subscription to favoriteManager's event stream; it starts as an empty disposable so onStart
     * can dispose it before the first subscription exists.
     */
    private Disposable loadDisposable = Disposable.empty();

    @NonNull
    private final ExifInfoListener exifInfoListener = new ExifInfoListener() {
        @Override
        public void onCloseClicked() {
            drawerLayout.closeDrawer(Gravity.END);
        }
    };

    @NonNull
    private final CastPlayer.StatusListener fileEventListener;

    @NonNull
    private final it.sephiroth.android.library.imagezoom.ImageViewTouch.OnImageViewTouchSingleTapListener zoomListener =
            () -> PicturesViewerActivity.this.invokeBackPressed();

    @NonNull
    final Runnable hideToolbarRunnable = PicturesViewerActivity.this::hideToolbar;

    @NonNull
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        // selectedPage is the last page reported as selected and settledPage the last page sent to
        // the presenter; -1 means none yet.
        private int selectedPage = -1;
        private int settledPage = -1;

        @NonNull
        private NavigationDirection direction() {
            NavigationDirection direction = NavigationDirection.START;
            if (selectedPage > settledPage) {
                direction = NavigationDirection.NEXT;
            } else if (selectedPage < settledPage) {
                direction = NavigationDirection.PREVIOUS;
            }

            return direction;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Acts only when the pager is idle and a page has been selected; a pending EXIF
            // request is cancelled even when the page is unchanged.
            if (state == ViewPager.SCROLL_STATE_IDLE && selectedPage != -1) {
                cancelExifRequest();
                if (settledPage != selectedPage) {
                    NavigationDirection direction = direction();
                    actionHandler.onNavigate(direction);
                    // settledPage is updated before moveToPage, so a repeated idle event for the
                    // same page does nothing.
                    moveToPage(settledPage = selectedPage, direction);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Null when the position is past the presenter's count; loadFileAttributes then logs
            // the case and finishes the activity.
            FileInfo2 fileInfo = getFileInfoAt(position);
            loadFileAttributes(fileInfo);
            showPageInfo(position);
            loadExifInfo(fileInfo);
            // Recorded last so the next idle event can compare it with settledPage.
            selectedPage = position;
        }
    };

    private void cancelExifRequest() {
        if (exifRequest != null) {
            exifRequest.cancel();
        }
    }

    private final SlideshowTimer.TickListener slideshowTickListener = new SlideshowTimer.TickListener() {
        @Override
        public void onTick() {
            // Wraps to the first picture after the last: with 5 items, index 4 plus one is 5,
            // which resets to 0.
            int nextPageIndex = viewPager.getCurrentItem() + 1;
            if (nextPageIndex >= pictureSource.getItemCount()) {
                nextPageIndex = 0;
            }
            // Jumps without animation and tells the presenter NEXT directly, even when wrapping
            // back to 0.
            viewPager.setCurrentItem(nextPageIndex, false);
            moveToPage(nextPageIndex, NavigationDirection.NEXT);
        }
    };

    /**
     * Called by the pager adapter when an image's file info arrives; reloads EXIF for the visible
     * item and dismisses the progress dialog.
     */
    private final ResultListener fileInfoChangedListener = new ResultListener() {
        @Override
        public void onResult(FileInfo2 fileInfo) {
            loadExifInfo(getCurrentFileInfo());
            hideProgress();
        }
    };

    public PicturesViewerActivity() {
        super();
        fileEventListener = new CastPlayer.StatusListener() {
            @Override
            public void onStatusChanged(CastPlayer.ConnectionState state) {
                updateCurrentFile();
            }
        };
    }

    /**
     * onCreate reads fileSourceMode back with getSerializableExtra, so it travels as a
     * Serializable extra.
     */
    @NonNull
    public static Intent newIntent(@NonNull Context context,
                                   @NonNull OpenFileConfig fileSourceMode,
                                   boolean hideToolbar,
                                   boolean startSlideshow) {
        return new Intent(context, PicturesViewerActivity.class)
                .putExtra(FILE_SOURCE_MODE, fileSourceMode)
                .putExtra(HIDE_TOOLBAR_KEY, hideToolbar)
                .putExtra(SLIDESHOW_DELAY_KEY, startSlideshow);
    }

    /**
     * Null when there is no result Intent or it carries no item.
     */
    public static FileInfo2 getLastFileInfo(@Nullable Intent data) {
        if (data == null) {
            return null;
        }
        return (FileInfo2) data.getSerializableExtra(RESULT_LAST_FILE_INFO);
    }

    private void logLoadError(@NonNull Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    /**
     * Turns the loader's answer into preview availability in loadSupportInfo; a null Boolean would
     * throw on unboxing.
     */
    private static Boolean negate(Boolean status) {
        return !status;
    }

    private void invokeBackPressed() {
        // Does nothing once the activity is finishing or destroyed; any exception from the
        // dispatcher is only logged.
        if (!this.isFinishing() && !this.isDestroyed()) {
            try {
                getOnBackPressedDispatcher().onBackPressed();
            } catch (Exception e) {
                Log2.errorWithException("Failed to invoke onBackPressed()", e);
            }
        }
    }

    private void bindViews() {

        contextActionBar = findViewById(R.id.viewer_cab);
        toolbarContainer = findViewById(R.id.toolbar_container);
        counterText = findViewById(R.id.tv_counter);
        fileNameText = findViewById(R.id.tv_item_name);
        viewPagerContainer = findViewById(R.id.viewpager_container);
        exifInfoView = findViewById(R.id.exif_info);
        drawerLayout = findViewById(R.id.drawer);
        backButton = findViewById(R.id.back_button);
    }

    private void initActionHandler() {
        // Needs fileSourceMode, so it must run after the intent extra has been read.
        actionHandler = actionHandlerFactory.create(fileSourceMode.getSourceMode());
    }

    private void setExifListener() {
        exifInfoView.setExifInfoListener(exifInfoListener);
    }

    /**
     * Changed-file events rebuild the toolbar, progress events show a snackbar with the count, and
     * errors are only logged; a null event matches no branch.
     */
    private void handleFileEvent(@Nullable FileEvent event) {
        if (event instanceof FileEvent.ChangedFilesEvent) {
            updateCurrentFile();
        }
        if (event instanceof FileEvent.ProgressEvent) {
            int count = ((FileEvent.ProgressEvent) event).getCount();
            snackbarFactory.get()
                    .message(String.format(getResources().getString(R.string.n_items_added_to_favorites), count))
                    .attachTo(this)
                    .show();
        }
        if (event instanceof FileEvent.ErrorEvent) {
            Throwable error = ((FileEvent.ErrorEvent) event).getThrowable();
            Log2.errorWithException(getClass().getSimpleName(), error);
        }
    }

    private FileInfo2 getFileInfoAt(int position) {
        // A position past the end yields null instead of a presenter call; negative positions are
        // passed through unchanged.
        return (position < pictureSource.getItemCount()) ? pictureSource.getItem(position) : null;
    }

    public void showToolbar() {
        toolbarContainer.setVisibility(View.VISIBLE);
        contextActionBar.setVisibility(View.VISIBLE);
        // Each call restarts the 5 second hide timer.
        scheduleHideToolbar();
    }

    public void hideToolbar() {
        // Only the top container hides; the context action bar stays visible.
        toolbarContainer.setVisibility(View.INVISIBLE);
    }

    private void startSlideshow() {
        // Starts when online or when the presenter reports every item valid; otherwise only a
        // message is shown and the state stays STOPPED.
        if (connectivityChecker.isConnected() || getPictureSource().areAllItemsValid()) {
            slideshowTimer.resume();
            slideshowState = PlaybackState.PLAYING;
            // Rebuilds the toolbar so the menu offers the stop action.
            updateCurrentFile();
            hideToolbar();
        } else {
            showMessage(getString(R.string.network_not_available_try_again_later));
        }
    }

    private ViewerPresenterBase createPictureSource() {
        return new ImageViewerPresenter(this, fileSourceMode.getSourceMode());
    }

    private void startSlideshowIfRequested() {
        // Posted to the current thread's looper, so it runs after onCreate has finished setting up
        // the pager and presenter.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                boolean autoStartSlideshow = getIntent().getBooleanExtra(SLIDESHOW_DELAY_KEY, false);
                if (autoStartSlideshow) {
                    startSlideshow();
                }
            }
        });
    }

    private void hideToolbarIfRequested() {
        boolean shouldHide = getIntent().getBooleanExtra(HIDE_TOOLBAR_KEY, false);
        if (shouldHide) {
            hideToolbar();
        }
    }

    private void resumeActions() {
        // On every resume the toolbar presenter is told to hide.
        actionHandler.hide();
    }

    private void attachFileSource() {
        // The presenter later delivers the loaded items through setItems.
        getPictureSource().loadThumbnail(fileSourceMode);
    }

    public void setCounterText(String text) {
        counterText.setText(text);
    }

    public void setFileName(String filename) {
        fileNameText.setText(filename);
    }

    @Override
    public void hideProgress() {
        systemUiController.dismiss();
    }

    @Override
    public void showProgress() {
        systemUiController.show(this, FileAction.DEFAULT);
    }


    private void loadExifInfo(FileInfo2 fileInfo) {
        // Loads only for a non-null item that differs by reference from the last one; null or
        // repeated items reach the error log, and lastFileInfo is updated in either case.
        if (fileInfo != null && lastFileInfo != fileInfo) {
            final ExifInfoLoader exifInfoLoader = new ExifInfoLoader(this, fileInfo);
            // The EXIF view is kept as the pending request so cancelExifRequest can stop it when
            // the page settles.
            setExifRequest(exifInfoView);
            exifInfoView.show(fileInfo, exifInfoLoader);
        } else {
            Log2.error(getClass().getSimpleName(), "Try to get exif info for not a RemoteFileInfo");
        }
        lastFileInfo = fileInfo;
    }

    private void moveToPage(int pageNumber, @NonNull NavigationDirection navigationDirection) {
        // The presenter is notified first, then the name and counter are refreshed.
        pictureSource.onPageSelected(pageNumber, navigationDirection);
        showPageInfo(pageNumber);
    }

    /**
     * Does nothing when the pager position has no item yet.
     */
    private void updateCurrentFile() {
        FileInfo2 fileInfo = getCurrentFileInfo();

        if (fileInfo != null) {
            loadFileAttributes(fileInfo);
        }
    }

    private void loadFileAttributes(@Nullable FileInfo2 fileInfo) {
        if (fileInfo != null) {
            // Runs both lookups on the io scheduler and applies the combined menu on the main
            // thread; a failed favorite lookup counts as not favorite, while a failed preview
            // lookup fails the whole zip and is only logged.
            disposables.add(Single.zip(
                    loadSupportInfo(fileInfo),
                    ((Single<Boolean>) favoriteManager.refreshItem(fileInfo)).onErrorReturn(PicturesViewerActivity::toFalse),
                    (previewAvailable, isFavorite) -> createStrategyForFile(fileInfo, previewAvailable, isFavorite)
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::applyToolbarStrategy, this::logLoadError)
            );
        } else {
            // A null item ends the viewer; this is the path taken when onPageSelected gets a
            // position past the end.
            Log2.errorWithException(getClass().getSimpleName(), new RuntimeException("IGalleryInfo is null"));
            finish();
        }
    }

    private static Boolean toFalse(Throwable throwable) {
        return false;
    }

    /**
     * Touches views, which is why loadFileAttributes observes on the main thread.
     */
    private void applyToolbarStrategy(ScreenDependencies strategy) {
        contextActionBar.setToolbarStrategy(strategy);
    }

    private ScreenDependencies createStrategyForFile(@Nullable FileInfo2 currentFile,
                                                     boolean isPreviewAvailable,
                                                     boolean isFavorite) {
        return createToolbarStrategy(currentFile, isPreviewAvailable, isFavorite);
    }

    private void logToolbarError(Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    private Single<Boolean> loadSupportInfo(@NonNull FileInfo2 currentFile) {
        // Paths that do not start with the root folder are checked with the loader and its answer
        // negated; every other path reports no preview.
        if (previewSupportChecker.notStartsWithRootFolder(currentFile.getPath())) {
            return ((Single<Boolean>) fileInfoLoader.loadItem(currentFile)).map(PicturesViewerActivity::negate);
        }
        return Single.just(false);
    }

    private boolean isFileSupported(@Nullable FileInfo2 fileInfo) {
        return fileChecker.contains2(fileInfo);
    }

    private boolean hasMultiplePictures() {
        return pictureSource.getItemCount() > 1;
    }

    private ScreenDependencies createToolbarStrategy(FileInfo2 currentFile, boolean previewAvailable, boolean isFavorite) {
        // Shows a message when fileChecker matches the item; a null item gives an empty list and
        // no message.
        warnIfUnsupported((currentFile != null) ? Collections.singletonList(currentFile) : Collections.emptyList());
        // More than one picture selects the slideshow menu, which also receives slideshowState; a
        // single picture gets the plain menu.
        return hasMultiplePictures()
                ? toolbarStrategyFactory.buildSlideshowMenu(
                slideshowState,
                isFavorite,
                currentFile,
                eventListenerManager.getState().hasDevice(),
                isExifSupported(currentFile),
                previewAvailable,
                fileChecker)
                : toolbarStrategyFactory.buildMenu(
                isFavorite,
                currentFile,
                eventListenerManager.getState().hasDevice(),
                isExifSupported(currentFile),
                previewAvailable,
                fileChecker);
    }

    private void warnIfUnsupported(@NonNull List<FileInfo2> fileInfos) {
        if (Stream.of(fileInfos).anyMatch(this::isFileSupported)) {
            showMessage(getString(R.string.you_cant_do_some_actions_with_items_in_selection));
        }
    }

    private boolean isExifSupported(FileInfo2 fileInfo) {
        // Null items never support EXIF.
        return fileInfo != null && exifSupportChecker.test(fileInfo);
    }

    @Override
    public void showContent() {
        // Called by the presenter once content is ready; styles the bar, sets click handling and
        // starts the first toolbar load.
        setupToolbar();
    }

    @Override
    public void showDetails(RemoteFileItem remoteFileItem) {
        ShareSheet bottomSheetDialogFragment = new ShareSheet(this, remoteFileItem);
        // The title is the details string followed directly by the display name, with no separator
        // added.
        bottomSheetDialogFragment.setSheetTitle(this.getString(R.string.details_for_selection) + remoteFileItem.getItem().getFile().getDisplayName());
        bottomSheetDialogFragment.showSheet(getSupportFragmentManager(), "bottomSheetDialogFragment");
    }

    @Override
    public void setNavigationVisible(boolean visible) {
    }

    @Override
    public void setItems(int position, List list) {
        // The raw list is cast without a check, so its elements must be FileInfo2.
        showPictureAt(position, (List<FileInfo2>) list);
    }

    @Override
    public void showMessage(String message) {
        snackbarFactory.get().message(message).state(UiState.idle).attachTo(this).show();
    }

    @Override
    public void finish() {
        // Every exit, including closeViewer and the null-item path, returns RESULT_OK with the
        // current item, which may be null.
        Intent data = new Intent();
        data.putExtra(RESULT_LAST_FILE_INFO, getCurrentFileInfo());

        setResult(Activity.RESULT_OK, data);
        super.finish();

        // Set after super.finish so the exit uses the zoom and slide animations.
        overridePendingTransition(R.anim.zoom_enter, R.anim.slide_out_to_bottom);
    }

    @Override
    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    protected ViewerPresenterBase getPictureSource() {
        return pictureSource;
    }

    public void scheduleHideToolbar() {
        // Removing first keeps only one pending hide; each call pushes the hide back to 5000 ms
        // from now.
        handler.removeCallbacks(hideToolbarRunnable);
        handler.postDelayed(hideToolbarRunnable, 5000L);
    }

    @Override
    public void closeViewer() {
        finish();
    }

    @Override
    public void updateItem(int position, FileInfo2 item) {
        // After onDestroy the adapter is null and the update is dropped.
        ImagePagerAdapter adapter = (ImagePagerAdapter) viewPager.getAdapter();
        if (adapter != null) {
            adapter.updateImage(position, item, fileInfoChangedListener);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // The presenter is restarted on any result, before the result is dispatched.
        pictureSource.start();
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 8001 from the file chooser is handled; the chosen DocumentFile goes to
        // the presenter as new settings.
        new ActivityResultChain(new ActivityResultHandler[]{new FileChooserResultHandler(8001, new ValueConsumer<DocumentFile>() {
            @Override
            public void accept(DocumentFile file) {
                applySettings(file);
            }

            public void applySettings(@NonNull DocumentFile file) {
                pictureSource.onSettingsChanged(file);
            }
        }, EmptyListener.INSTANCE)}).handle(this, requestCode, resultCode, data);
    }

    protected void showPictureAt(int position, @NonNull List<FileInfo2> items) {
        // Items are set before the position so setCurrentItem targets the new list;
        // moveToPageStart then notifies the presenter with START.
        pagerAdapter.setImages(items);
        viewPager.setCurrentItem(position);
        moveToPageStart(position);
    }

    private FileInfo2 getCurrentFileInfo() {
        // Null when the pager position is past the presenter's count, for example before any items
        // have arrived.
        if (viewPager.getCurrentItem() < pictureSource.getItemCount()) {
            return pictureSource.getItem(viewPager.getCurrentItem());
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every step below uses injected fields.
        AppComponent.from(this).injectPicturesViewerActivity(this);
        WindowController controller = new WindowController(getWindow());

        controller.setStatusBarColor(ContextCompat.getColor(this, R.color.context_toolbar_background));
        controller.filterTouches();
        setContentView(R.layout.activity_pictures_viewer);

        bindViews();

        // Back presses go through DrawerBackCallback, which is tied to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new DrawerBackCallback(drawerLayout));

        fileSourceMode = (OpenFileConfig) getIntent().getSerializableExtra(FILE_SOURCE_MODE);
        pictureSource = createPictureSource();
        handler = new Handler();

        pagerAdapter = new ImagePagerAdapter(fileInfoChangedListener, zoomListener);
        // The pager is built in code and added to the container from the layout.
        viewPager = new ScrollablePager(this);

        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(pagerAdapter);
        viewPagerContainer.addView(viewPager);
        // Ticks every 5000 ms while resumed; its tick listener is attached in onStart.
        slideshowTimer = new SlideshowTimer(5000L);

        backButton.bringToFront();
        backButton.setOnClickListener(this::onBackButtonClick);

        // Order matters: showToolbar needs handler, initActionHandler needs fileSourceMode, and
        // hideToolbarIfRequested runs after showToolbar so it can override it.
        attachFileSource();
        showToolbar();
        startSlideshowIfRequested();
        setExifListener();
        initActionHandler();
        hideToolbarIfRequested();
    }

    private void onBackButtonClick(View view) {
        // The toolbar presenter receives the default action before back is dispatched.
        actionHandler.onDefaultAction();
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending toolbar loads and detaches the adapter, after which updateItem does
        // nothing.
        disposables.clear();
        viewPager.setAdapter(null);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancels the pending auto-hide; the slideshow is paused only when there is more than one
        // picture.
        handler.removeCallbacks(hideToolbarRunnable);

        if (hasMultiplePictures()) {
            stopSlideshow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeActions();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Everything registered here is released in reverse order in onStop.
        getPictureSource().start();
        eventListenerManager.addStatusListener(fileEventListener);
        // Disposes any leftover subscription before replacing it.
        loadDisposable.dispose();
        loadDisposable = ((Observable<FileEvent>) favoriteManager.getAllItems())
                .subscribe(this::handleFileEvent, this::logToolbarError);
        slideshowTimer.addTickListener(slideshowTickListener);
    }



    @Override
    protected void onStop() {
        // The tick listener goes first, so no slide change fires while the presenter is stopping.
        slideshowTimer.removeTickListener();
        loadDisposable.dispose();
        eventListenerManager.removeStatusListener(fileEventListener);
        getPictureSource().stop();
        super.onStop();
    }

    private void setupToolbar() {
        contextActionBar.setCompactStyle(new PaddedLayoutParams());
        updateCurrentFile();
        contextActionBar.setMoreMenuPosition(ContextActionBar.MoreMenuPosition.TOP_POSITION);
        // Each toolbar click goes through ToolbarClickHandler.
        contextActionBar.setToolbarItemClickListener(new ToolbarClickHandler());
    }

    /**
     * True for MORE and MORE_CLOSE, the two actions that open or close the overflow menu.
     */
    private boolean isMoreAction(BackupEvent event) {
        return event.getType() == ActionType.MORE ||
                event.getType() == ActionType.MORE_CLOSE;
    }

    /**
     * Returns true when a click is consumed: overflow actions go back to the bar, every other
     * click is reported to the toolbar presenter, then offered to the picture presenter, and
     * finally matched against the actions handled here.
     */
    private class ToolbarClickHandler implements ToolbarItemFilter {

        @Override
        public boolean accepts(BackupEvent item) {
            if (isMoreAction(item)) {
                return false;
            }

            actionHandler.onToolbarItemClick(item);

            if (getPictureSource().createActionHandler().accepts(item)) {
                return true;
            }

            switch (item.getType()) {
                case PICTURE_INFO:
                    showPictureInfo();
                    return true;

                case SLIDESHOW:
                case STOP_SLIDESHOW:
                    toggleSlideshow();
                    return true;

                case FAVORITE:
                case REMOVE_FROM_FAVORITE:
                    toggleFavorite();
                    return true;
            }

            return false;
        }
    }

    private void showPictureInfo() {
        // The EXIF drawer opens only when online.
        if (connectivityChecker.isConnected()) {
            drawerLayout.openDrawer(Gravity.END);
        } else {
            showMessage(getString(R.string.network_not_available_try_again_later));
        }
    }

    private void toggleSlideshow() {
        // Decides by the timer's running flag, not by slideshowState.
        if (slideshowTimer.isRunning()) {
            stopSlideshow();
        } else {
            startSlideshow();
        }
    }

    public void setExifRequest(ExifRequest exifRequest) {
        this.exifRequest = exifRequest;
    }

    private void stopSlideshow() {
        // Pausing keeps the timer for a later resume; the toolbar is rebuilt to offer the start
        // action.
        slideshowTimer.pause();
        slideshowState = PlaybackState.STOPPED;
        updateCurrentFile();
    }

    public void toggleFavorite() {
        // Uses the cached favorite flag: removing a favorite works offline, but adding one needs a
        // connection.
        FileInfo2 fileInfo = getCurrentFileInfo();
        if (fileInfo != null) {
            boolean isFavorite = favoriteManager.isCached(fileInfo);
            if (isFavorite || connectivityChecker.isConnected()) {
                favoriteManager.setShared(fileInfo, !isFavorite);
                updateCurrentFile();
                scheduleHideToolbar();
            } else {
                showMessage(getString(R.string.network_not_available_try_again_later));
            }
        }
    }

    private void moveToPageStart(int position) {
        moveToPage(position, NavigationDirection.START);
    }

    private void showFileName(FileInfo2 fileInfo) {
        if (fileInfo != null) {
            setFileName(fileInfo.getName());
        } else {
            setFileName("");
        }
    }

    private void showCounter(int item) {
        // One-based counter: position 0 of 12 shows "1/12", formatted with the locale from
        // LocaleUtils.
        setCounterText(String.format(LocaleUtils.getLocale(), "%d/%d", item + 1, pictureSource.getItemCount()));
    }

    private void showPageInfo(int position) {
        // The name falls back to an empty string when the position has no item.
        showFileName(getFileInfoAt(position));
        showCounter(position);
    }
}
