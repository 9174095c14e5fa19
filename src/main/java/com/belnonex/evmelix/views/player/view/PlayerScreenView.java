/*
 * Player screen that shows the current media source in a pager, with a control overlay, a context
 * toolbar and an info drawer. The constructor inflates the layout, gets its @Inject fields filled
 * through AppComponent, builds an ActionDispatcher for the given file and wires listeners, which
 * onAttachedToWindow/onDetachedFromWindow and onAppear/onDisappear add and remove in pairs. Store
 * updates, cast status changes and a finished FAVORITE action all lead to refreshState, which sets
 * the title and loads the toolbar asynchronously, or closes the screen when the store holds no
 * state. Touches show or hide the overlay, and an auto-hide timer hides it after a timeout.
 */
package com.belnonex.evmelix.views.player.view;

import app.action2.ActionDispatcher;
import app.action2.ActionDispatcherFactory;
import app.action2.ActionListenerAdapter;
import app.builder.RequestBuilderProvider;
import app.builder.UiState;
import app.callback2.StateListener;
import app.common.AutoHideTimer;
import app.debug.TokenToaster;
import app.di2.AppComponent;
import app.files.ui2.FileActionController;
import app.files.ui2.FileListView;
import app.filter7.NotStartsWithFilter;
import com.annimon.stream.Stream;
import app.fileinfo2.CloseListener;
import app.items.ItemLoader;
import app.layout.LinearLayoutStartParams;
import app.lifecycle2.Releasable;
import app.model.FileInfo2;
import com.sellalin.zuzik.player.interfaces.PlaybackState;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import contract.IndicatorView;
import contract.IndicatorContract;
import app.player.presenters.ExifInfoPresenter;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import app.remote.api.RemoteFileService;
import app.result.Result;
import app.screen.deps.ScreenDependencies;
import app.task2.ActionListener;
import app.tasks.ContainsItemFilter;
import app.tasks.TaskManager;
import app.tasks.TaskObserverAdapter;
import app.throttle.Throttle;
import app.toolbar2.ToolbarItemFilter;
import app.ui.WindowController;
import com.belnonex.evmelix.views.player.fragment.FileInfoVideoPlayerSourceFragmentFactory;
import app.util3.TypeCasts;
import app.viewer.NavigationDirection;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import draterel.Navigator;

import cast.player.ArtworkPresenter;
import cast.player.CastPlayer;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.views.contextbar.ContextActionBar;
import com.belnonex.evmelix.views.exif_info.ExifInfoView;
import com.sellalin.zuzik.player.volume.Volume;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import localization.BaseSpyableActivity;

import media.player.presenter.IndicatorPresenter;

import menu.MenuModel;

import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

public class PlayerScreenView extends PlayerView {

    @Inject
    Navigator sessionManager;

    @Inject
    CastPlayer playlistManager;

    @Inject
    ArtworkPresenter lifecycle;

    @Inject
    RequestBuilderProvider messageDisplay;

    @Inject
    ActionDispatcherFactory fileSource;

    @Inject
    ItemLoader previewLoader;

    @Inject
    ContainsItemFilter mediaCapabilities;

    @Inject
    NotStartsWithFilter fileTypeChecker;

    @Inject
    RemoteFileService metadataLoader;

    @Inject
    TokenToaster authSession;

    @Inject
    MultiplePlayer.Model playerStore;


    /**
     * Limits the overlay logic in dispatchTouchEvent to one run per 500 interval, however many
     * touch events arrive.
     */
    private final Throttle touchDelayHandler = new Throttle();
    /**
     * Shared task manager instance: sourceListener is added in onAppear and removed in
     * onDisappear, so each appearance must be paired with a disappearance or the listener stays
     * registered.
     */
    private final TaskManager fileEventBus = TaskManager.getInstance();
    /**
     * Holds the pending toolbar loads; onDisappear clears it, which disposes them while leaving
     * the container usable for the next onAppear.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final ContextActionBar actionBar;
    private final PlayerSourcesView sourcesView;
    private final PlayerControlView controlView;
    private final DrawerLayout drawerLayout;
    private final StylizedTextView titleView;
    private final RelativeLayout overlayLayout;

    /**
     * Set only in the constructor after injection, so these and the fields below are null in edit
     * mode.
     */
    private ActionDispatcher dispatcher;
    private FileActionController playbackActions;
    private ExifInfoPresenter exifHelper;

    private CloseListener navigator;
    private ActionListenerAdapter controlListener;
    private BaseSpyableActivity preferences;

    private IndicatorContract presenter;

    private AutoHideTimer autoHideTimer;

    /**
     * Every toolbar item is first reported through dispatchMenuAction, then handled: INFO opens
     * the end drawer, SIMULATE_TOKEN_EXPIRED goes to authSession, and any other type is passed to
     * playbackActions, whose answer becomes the return value.
     */
    private final ToolbarItemFilter toolbarListener = new ToolbarItemFilter() {
        @Override
        public boolean accepts(BackupEvent item) {
            dispatcher.dispatchMenuAction(item);
            switch (item.getType()) {
                case INFO:
                    drawerLayout.openDrawer(Gravity.END);
                    return true;
                case SIMULATE_TOKEN_EXPIRED:
                    authSession.avoidToken();
                    return true;
                default:
                    return playbackActions.performActionFromMenu(item);
            }
        }
    };

    /**
     * Ties fullscreen to the info drawer: opening it enters fullscreen on the hosting activity's
     * window and closing it leaves, each time through a new WindowController.
     */
    private final DrawerLayout.DrawerListener drawerStateListener = new DrawerLayout.DrawerListener() {

        @Override
        public void onDrawerClosed(View drawerView) {
            WindowController windowController = new WindowController(preferences.getWindow());
            windowController.exitFullscreen();
        }

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            // Any non-zero offset is treated as opened, and exactly 0 as closed. Both call the
            // methods below, so fullscreen is re-entered or left on every slide step.
            if (slideOffset != 0) {
                onDrawerOpened(drawerView);
            } else {
                onDrawerClosed(drawerView);
            }
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            WindowController windowController = new WindowController(preferences.getWindow());
            windowController.enterFullscreen();
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    };

    /**
     * Only playback state updates matter here; changes to the source lists and errors are ignored.
     */
    private final MultiplePlayer.Model.Listener stateListener = new MultiplePlayer.Model.Listener() {

        @Override
        public void onUpdate(final MultiplePlaybackState state) {
            refreshState();
        }

        @Override
        public void onSourceInfosChanged(List added, List removed) {
        }

        @Override
        public void onError(Throwable throwable) {
        }
    };

    // The indicator presenter hides its view when the player holds no items: the screen closes.
    private final IndicatorView appearListener = new IndicatorView() {
        @Override
        public void show() {
        }

        @Override
        public void hide() {
            navigator.close();
        }
    };

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        // Starts empty, so the first page selection only records its position and dispatches no
        // navigation.
        private Result lastPosition = Result.empty();

        @Override
        public void onPageSelected(final int position) {
            dispatchDirection(position);
            // Stored after dispatching so the next selection compares against this one.
            lastPosition = Result.of(position);
        }

        private void dispatchDirection(final int position) {
            if (lastPosition.isPresent()) {
                final Result direction = directionBetween(position, (Integer) lastPosition.get());
                if (direction.isPresent()) {
                    dispatcher.dispatchNavigation((NavigationDirection) direction.get());
                }
            }
        }

        // Compares indices only: moving from 2 to 3 gives NEXT, from 3 to 1 gives PREVIOUS, and
        // reselecting 2 after 2 gives empty, so no navigation is dispatched.
        private Result directionBetween(final Integer position, final Integer lastPosition) {
            Result direction = Result.empty();
            if (position > lastPosition) {
                direction = Result.of(NavigationDirection.NEXT);
            } else if (position < lastPosition) {
                direction = Result.of(NavigationDirection.PREVIOUS);
            }
            return direction;
        }

    };

    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Reports the open event through the dispatcher before asking the hosting context to
            // close the screen.
            dispatcher.dispatchOpen();
            navigator.close();
        }
    };

    /**
     * Given to playbackActions as its cab listener; it describes only the file now playing, with
     * an empty title, no sort order and ignored loading and item callbacks.
     */
    private final FileListView sourceProvider = new FileListView() {
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void setItems(final List<FileInfo2> files) {
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public Result getSortOrder() {
            return Result.empty();
        }

        @Override
        public List<FileInfo2> getItems2() {
            // Both the store state and its current playback state must be present; otherwise the
            // list is empty, while getCount below returns 1 without this check.
            if (playerStore.getState().isPresent() && ((MultiplePlaybackState) playerStore.getState().get()).getCurrentPlaybackState().isPresent()) {
                final PlaybackState currentPair = (PlaybackState) ((MultiplePlaybackState) playerStore.getState().get()).getCurrentPlaybackState().get();
                return Collections.singletonList(asFileInfo2(currentPair.sourceInfo));
            }
            return Collections.emptyList();
        }

        @Override
        public int getCount() {
            return 1;
        }
    };

    private final StateListener favoriteListener = new StateListener() {
        @Override
        public void onStarted(final ActionType item) {
        }

        @Override
        public void onStopped(final ActionType action) {
            // Only a stopped FAVORITE action triggers a refresh, which reloads the toolbar, and a
            // rebind of the info presenter; other actions and all starts are ignored.
            if (action == ActionType.FAVORITE) {
                refreshState();
                exifHelper.bind();
            }
        }
    };

    /**
     * Cast connection changes refresh the screen because buildToolbarStrategy reads whether the
     * cast player is CONNECTED.
     */
    private final CastPlayer.StatusListener playbackListener = new CastPlayer.StatusListener() {
        @Override
        public void onStatusChanged(final CastPlayer.ConnectionState state) {
            refreshState();
        }
    };
    /**
     * Text messages from the task manager are shown through messageDisplay.
     */
    private final ActionListener sourceListener = new TaskObserverAdapter() {
        @Override
        public void onMessage(String message) {
            showMessage(message);
        }
    };
    private final AutoHideTimer.TimeoutListener hideTimerListener = new AutoHideTimer.TimeoutListener() {
        @Override
        public void onTimeout() {
            hideOverlay();
        }
    };

    /**
     * The file is passed to createDispatcher, so the dispatcher and everything built from it refer
     * to that file. The hosting context is used both as the activity, for the window, volume keys
     * and FileActionController, and as the CloseListener that closes the screen.
     */
    public PlayerScreenView(final Context context, final Result file) {
        super(context);

        inflate(context, R.layout.view_player_screen, this);

        actionBar = (ContextActionBar) findViewById(R.id.player_cab);
        sourcesView = (PlayerSourcesView) findViewById(R.id.player_content);
        controlView = (PlayerControlView) findViewById(R.id.player_control);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        titleView = (StylizedTextView) findViewById(R.id.file_title);
        overlayLayout = (RelativeLayout) findViewById(R.id.overlay);
        final ImageView closeButton = (ImageView) findViewById(R.id.close);
        // This local shadows the exifHelper field; it is the drawer view, wrapped into the
        // ExifInfoPresenter stored in the field further down.
        final ExifInfoView exifHelper = (ExifInfoView) findViewById(R.id.info_drawer);

        // Child views are found before this return so the layout preview still works; everything
        // after needs injected dependencies.
        if (isInEditMode()) {
            return;
        }

        // Injection has to come first: fileSource on the next line and the store used by the
        // presenters below are injected fields.
        AppComponent.from(context).injectPlayerScreen(this);
        dispatcher = fileSource.createDispatcher(file);
        preferences = (BaseSpyableActivity) TypeCasts.castOrThrow(context, BaseSpyableActivity.class);
        navigator = (CloseListener) TypeCasts.castOrThrow(context, CloseListener.class);

        closeButton.setOnClickListener(closeClickListener);
        actionBar.setMoreMenuPosition(ContextActionBar.MoreMenuPosition.TOP_POSITION);
        actionBar.setCompactStyle(new LinearLayoutStartParams());
        actionBar.setToolbarItemClickListener(toolbarListener);

        // Built from the dispatcher's view state, so it must follow createDispatcher.
        playbackActions = new FileActionController(preferences, dispatcher.getViewState());

        // When the info view reports through its listener, the end drawer is closed.
        exifHelper.setExifInfoListener(() -> closeDrawer());

        drawerLayout.addDrawerListener(drawerStateListener);

        presenter = new IndicatorPresenter(playerStore);

        this.exifHelper = new ExifInfoPresenter(context, exifHelper, playerStore);
        sourcesView.setPagerAdapter(new FileInfoVideoPlayerSourceFragmentFactory());
        Volume volume = new Volume();
        volume.useVolumeKeysToControlPlaybackVolume(preferences);

        // Started right away, so the overlay hides once this timeout passes unless a touch
        // restarts it.
        autoHideTimer = new AutoHideTimer(5000L);
        autoHideTimer.addListener(hideTimerListener);

        autoHideTimer.start();

        // Created here but added to the control view only in onAttachedToWindow.
        controlListener = new ActionListenerAdapter(dispatcher);

    }

    /**
     * The support flag is computed here from mediaCapabilities, not taken from the caller; the two
     * Boolean arguments are passed straight to createFolderMenu in the same order.
     */
    private ScreenDependencies buildToolbarStrategy(final FileInfo2 fileInfo, final Boolean inFavorites, final Boolean parentIsShared) {
        final boolean isSupported = isMediaSupported(fileInfo);
        return MenuModel.createFolderMenu(inFavorites, parentIsShared, playlistManager.getState().connection == CastPlayer.ConnectionState.CONNECTED, isSupported);
    }

    /**
     * Order mirrors detachSessionListeners; setCabListener gives the controller sourceProvider,
     * which detach later resets to null.
     */
    private void attachSessionListeners() {
        playbackActions.resumeLifecycle();
        playbackActions.attachPresenter();
        playbackActions.subscribeActions();
        playbackActions.setOperationListener(favoriteListener);
        playbackActions.setCabListener(sourceProvider);
    }

    private void subscribeSourceEvents() {
        fileEventBus.addObserver(sourceListener);
    }

    private void showOverlay() {
        controlView.setVisibility(VISIBLE);
        overlayLayout.setVisibility(VISIBLE);
    }

    private void showMessage(final String message) {
        messageDisplay
                .newRequest()
                .text(message)
                .context(getContext())
                .show();
    }

    /**
     * Builds and shows the message when a file in the list is held by mediaCapabilities.
     */
    private void showFavoriteWarning(final List<FileInfo2> files) {
        // One matching file is enough to show the warning once; refreshState passes a single file,
        // so it shows on every refresh while the current file is matched.
        if (Stream.of(files).anyMatch(input -> isMediaSupported(input))) {
            messageDisplay
                    .newRequest()
                    .text(getContext().getString(R.string.resource_add_to_favorites_warning_files_ignored))
                    .state(UiState.idle)
                    .context(getContext())
                    .show();
        }
    }

    /**
     * Calls restart and then start on the timer, so each touch that keeps the overlay begins a
     * fresh timeout.
     */
    private void restartHideTimer() {
        autoHideTimer.restart();
        autoHideTimer.start();
    }

    private void detachSessionListeners() {
        playbackActions.pauseLifecycle();
        playbackActions.detachPresenter();
        playbackActions.cancelUpdates();
        playbackActions.setCabListener(null);
    }

    private void unsubscribeSourceEvents() {
        fileEventBus.removeObserver(sourceListener);
    }

    /**
     * With no store state the screen closes; with state but no current playback the toolbar is set
     * to an empty menu; otherwise the current source is converted once and used for the file
     * listener, the warning, the toolbar and the title.
     */
    private void refreshState() {
        if (!playerStore.getState().isPresent()) {
            navigator.close();
        } else {
            final MultiplePlaybackState playbackState = (MultiplePlaybackState) playerStore.getState().get();

            if (playbackState.getCurrentPlaybackState().isPresent()) {

                final PlaybackState currentPair = (PlaybackState) playbackState.getCurrentPlaybackState().get();
                FileInfo2 fileInfo = asFileInfo2(currentPair.sourceInfo);

                // The listener is optional, so it is only told when set.
                if (currentFileListener != null) {
                    currentFileListener.onFileChanged(fileInfo);
                }

                showFavoriteWarning(Collections.singletonList(fileInfo));
                loadToolbarStrategy(fileInfo);
                titleView.setText(fileInfo.getName());
            } else {
                actionBar.setToolbarStrategy(MenuModel.createEmpty());
            }

        }

    }

    private void loadToolbarStrategy(FileInfo2 file) {
        // A failed refreshItem counts as false instead of failing the zip, so a toolbar is still
        // built. A failure in loadFavoriteStatus is ignored and leaves the toolbar as is. Note the zip passes
        // (refreshItem result, favourite result) into buildToolbarStrategy's (inFavorites,
        // parentIsShared) slots in that order.
        disposables.add(Single.zip(metadataLoader.refreshItem(file).onErrorReturn(error -> toFalse((Throwable) error)), loadFavoriteStatus(file), (isSupported, inFavorites) ->
                buildToolbarStrategy(file, (Boolean) isSupported, inFavorites))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strategy -> actionBar.setToolbarStrategy((ScreenDependencies) strategy), error -> { }));
    }

    /**
     * Example: when the path passes notStartsWithRootFolder and loadItem emits true, the result is
     * false; when it does not pass, false is emitted without loading.
     */
    private Single<Boolean> loadFavoriteStatus(FileInfo2 file) {
        if (fileTypeChecker.notStartsWithRootFolder(file.getPath())) {
            return previewLoader.loadItem(file).map(value -> invertBoolean((Boolean) value));
        } else {
            return Single.just(false);
        }
    }

    private void hideOverlay() {
        overlayLayout.setVisibility(GONE);
        controlView.setVisibility(INVISIBLE);
    }

    private static Boolean invertBoolean(final Boolean inFavorites) {
        return !inFavorites;
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    private boolean isMediaSupported(final FileInfo2 file) {
        return mediaCapabilities.contains2(file);
    }

    private static Boolean toFalse(Throwable error) {
        return false;
    }

    /**
     * Starts the child views and presenters and registers every listener that onDisappear removes;
     * the two must stay paired.
     */
    @Override
    public void onAppear() {
        sourcesView.onAppear();
        controlView.onAppear();
        presenter.onAppear();
        exifHelper.start();
        //noinspection unchecked
        playerStore.addListener(stateListener);
        playlistManager.addStatusListener(playbackListener);
        lifecycle.onStart();
        attachSessionListeners();
        subscribeSourceEvents();

    }

    @Override
    public void onDisappear() {
        // Cleared first so a toolbar load still in flight cannot set the toolbar after the screen
        // has gone.
        disposables.clear();
        sourcesView.onDisappear();
        controlView.onDisappear();
        presenter.onDisappear();
        exifHelper.stop();
        //noinspection unchecked
        playerStore.removeListener(stateListener);
        autoHideTimer.stop();
        playlistManager.removeStatusListener(playbackListener);
        lifecycle.onStop();
        detachSessionListeners();
        unsubscribeSourceEvents();
    }

    /**
     * Within one 500 interval only the first touch runs this logic: with controls invisible it
     * shows the overlay and restarts the timer; a touch below the action bar and above the
     * controls hides it, e.g. bar height 100, controls at y 1500, touch at 800; any other touch
     * restarts the timer. The event is always passed on to super, so children still get it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchDelayHandler.runThrottled(new Releasable() {
            @Override
            public void release() {
                if (controlView.getVisibility() == INVISIBLE) {
                    showOverlay();
                    restartHideTimer();
                } else if (event.getY() < controlView.getY() && event.getY() > actionBar.getHeight()) {
                    hideOverlay();
                } else {
                    restartHideTimer();
                }
            }
        }, 500);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Skipped in edit mode because presenter and controlListener are only created after injection.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        // Sets appearListener so the presenter's hide closes the screen; onDetachedFromWindow
        // undoes these steps in the same order.
        presenter.setIndicatorView(appearListener);
        presenter.onCreate();
        controlView.addListener(controlListener);

        sourcesView.addPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (isInEditMode()) {
            return;
        }

        presenter.setIndicatorView(null);
        presenter.onDestroy();
        controlView.removeListener(controlListener);

        sourcesView.removePageChangeListener(pageChangeListener);

        super.onDetachedFromWindow();
    }

}
