/*
 * Hosts the full-screen player for one file source: it wires the player model, the cast player,
 * the file action sink and the menu and exif presenters into one view. Changes to the player
 * state, cast connection and favorite operations all go through updateCurrentFile. That method
 * either closes the screen, clears the toolbar, or refreshes the title and rebuilds the toolbar
 * asynchronously. Listeners are registered in pairs. onAppear and onDisappear start and stop the
 * presenters, model listeners and menu. Attach and detach hook the indicator, control listener and
 * page listener. Swipes in the source pager are reported to the action sink as next or previous
 * navigation.
 */
package com.belnonex.evmelix.views.player.view;

import com.belnonex.evmelix.R;
import contract.IndicatorContract;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import contract.IndicatorView;

import com.annimon.stream.Stream;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;

import app.result.Result;

import com.sellalin.zuzik.player.interfaces.PlaybackState;

import app.model.FileInfo2;

import app.viewer.NavigationDirection;

import app.tasks.ContainsItemFilter;
import app.tasks.TaskManager;
import app.tasks.TaskObserverAdapter;

import app.task2.ActionListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.toolbar2.ToolbarItemFilter;

import toolbar.items.ActionType;
import toolbar.items.BackupEvent;

import app.callback2.StateListener;

import app.menu.actions.ActionAdapter;
import app.menu.actions.ActionSink;
import app.menu.actions.ActionSinkFactory;

import app.files.ui2.FileActionController;
import app.files.ui2.FileListView;

import app.builder.RequestBuilderProvider;
import app.builder.UiState;

import app.filter7.NotStartsWithFilter;

import app.remote.api.RemoteFileService;

import app.items.ItemLoader;

import cast.player.CastPlayer;

import app.player.presenters.ExifInfoPresenter;

import media.player.presenter.IndicatorPresenter;

import com.belnonex.evmelix.views.player.fragment.FileInfoAudioPlayerSourceFragmentFactory;

import app.layout.LinearLayoutStartParams;

import app.screen.deps.ScreenDependencies;

import menu.MenuModel;

import app.debug.TokenToaster;

import app.fileinfo2.CloseListener;

import app.di2.AppComponent;

import app.util3.TypeCasts;

import localization.BaseSpyableActivity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.views.contextbar.ContextActionBar;
import com.belnonex.evmelix.views.exif_info.ExifInfoView;
import com.sellalin.zuzik.player.volume.Volume;

import java.util.Collections;
import java.util.List;

public class FilePlayerView extends PlayerView {
    /**
     * Shared with the indicator and exif presenters built in the constructor; an absent state
     * closes the screen and an absent current playback state empties the toolbar.
     */
    MultiplePlayer.Model playerStore;
    ActionSinkFactory actionsFactory;
    CastPlayer playerEventBus;
    RequestBuilderProvider messenger;
    ItemLoader permissionsHelper;
    RemoteFileService favoritesHandler;
    ContainsItemFilter fileChecker;
    NotStartsWithFilter mediaChecker;
    TokenToaster sessionManager;
    private final TaskManager eventBus = TaskManager.getInstance();
    /**
     * Holds the pending toolbar loads started by bindFileToolbar; onDisappear clears it, which
     * disposes loads still running when the screen goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ToolbarItemFilter toolbarListener = new ToolbarItemFilter() {
        @Override
        public boolean accepts(BackupEvent action) {
            // Every toolbar action is reported to the action sink first, whether or not one of the
            // cases below then consumes it.
            fileActions.onItemAction(action);
            switch (action.getType()) {
                case INFO: {
                    // The drawer opens from the end edge.
                    drawerLayout.openDrawer(Gravity.END);
                    return true;
                }
                case SIMULATE_FAKE_ERROR: {
                    playerStore.simulateError();
                    return true;
                }
                case SIMULATE_TOKEN_EXPIRED: {
                    sessionManager.avoidToken();
                    return true;
                }
                default: {
                    // Other action types go to the menu presenter, and its result decides whether
                    // the click counts as handled.
                    return menuPresenter.performActionFromMenu(action);
                }
            }
        }
    };
    private final View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            fileActions.onOpen();
            backNavigator.close();
        }
    };
    private final FileListView playlistSource = new FileListView() {
        @Override
        public void showLoading() {
            // this method is empty
        }

        @Override
        public void hideLoading() {
            // this method is empty
        }

        @Override
        public List getItems2() {
            // Exposes only the file now playing, as a one-item list, to the menu presenter; with
            // no player state or no current playback state the list is empty.
            return playerStore.getState().isPresent() && ((MultiplePlaybackState) playerStore.getState().get()).getCurrentPlaybackState().isPresent()
                    ? Collections.singletonList(asFileInfo2(((PlaybackState) ((MultiplePlaybackState) playerStore.getState().get()).getCurrentPlaybackState().get()).sourceInfo))
                    : Collections.emptyList();
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public void setItems(List items) {
            // this method is empty
        }

        @Override
        public Result getSortOrder() {
            return Result.empty();
        }
    };
    private final StateListener favoriteListener = new StateListener() {
        @Override
        public void onStarted(ActionType item) {
            // do nothing
        }

        @Override
        public void onStopped(ActionType item) {
            // Only the end of a favorite operation refreshes the toolbar and exif info, because
            // the toolbar's favorite flag comes from favoritesHandler.
            if (item == ActionType.FAVORITE) {
                updateCurrentFile();
                exifPresenter.bind();
            }
        }
    };
    private final MultiplePlayer.Model.Listener stateChangeListener = new MultiplePlayer.Model.Listener() {
        @Override
        public void onUpdate(MultiplePlaybackState oldState) {
            updateCurrentFile();
        }

        @Override
        public void onSourceInfosChanged(List oldItems, List newItems) {
            // no-op
        }

        @Override
        public void onError(Throwable e) {
            // no-op
        }
    };
    // The indicator presenter hides its view when the player holds no items: the player closes.
    private final IndicatorView playerListener = new IndicatorView() {
        @Override
        public void hide() {
            backNavigator.close();
        }

        @Override
        public void show() {
            // do nothing
        }
    };
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        // Starts empty, so the first page selection only records its position and reports no
        // direction.
        private Result lastPage = Result.empty();

        // A higher page index than the previous one means the user swiped forward.
        private Result comparePages(Integer newPage, Integer oldPage) {
            // Equal pages leave the result empty, so no navigation is reported; for example old 3,
            // new 4 gives NEXT and old 4, new 3 gives PREVIOUS.
            Result result = Result.empty();
            if (newPage > oldPage) {
                result = Result.of(NavigationDirection.NEXT);
            } else if (newPage < oldPage) {
                result = Result.of(NavigationDirection.PREVIOUS);
            }
            return result;
        }

        private void notifyDirection(int position) {
            if (lastPage.isPresent()) {
                Result result = comparePages(position, (Integer) lastPage.getValue());
                if (result.isPresent()) {
                    fileActions.onNavigate((NavigationDirection) result.getValue());
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            notifyDirection(position);
            // Recorded after notifyDirection, so the comparison always uses the position selected
            // before this one.
            lastPage = Result.of(position);
        }
    };
    private final CastPlayer.StatusListener eventListener = new CastPlayer.StatusListener() {
        @Override
        public void onStatusChanged(CastPlayer.ConnectionState state) {
            // The toolbar depends on whether the cast player is CONNECTED, so any status change
            // rebuilds it.
            updateCurrentFile();
        }
    };
    private final ActionListener messageListener = new TaskObserverAdapter() {
        @Override
        public void onMessage(String message) {
            showToast(message);
        }
    };
    private final ContextActionBar actionBar;
    private final PlayerSourcesView sourcesView;
    private final PlayerControlView controlView;
    private final DrawerLayout drawerLayout;
    private final StylizedTextView titleText;
    private ActionSink fileActions;
    private CloseListener backNavigator;
    private FileActionController menuPresenter;
    private IndicatorContract infoPresenter;
    private ExifInfoPresenter exifPresenter;
    private ActionAdapter controlListener;

    /**
     * fileSource is handed to the action factory, and every action, close and navigation event of
     * this view goes through the resulting sink.
     */
    public FilePlayerView(Context context, Result fileSource) {
        super(context);
        inflate(context, R.layout.view_file_player, this);
        actionBar = findViewById(R.id.file_player_action_bar);
        sourcesView = findViewById(R.id.file_player_sources);
        controlView = findViewById(R.id.file_player_control);
        drawerLayout = findViewById(R.id.file_player_drawer);
        titleText = findViewById(R.id.title);
        ImageView closeButton = findViewById(R.id.icon);
        ExifInfoView exifView = findViewById(R.id.main_exif_info);
        // The views are looked up before this return, so the layout editor still renders;
        // injection, casts and presenters are skipped in edit mode.
        if (isInEditMode()) return;
        // Must run before anything below, because actionsFactory and playerStore are only set by
        // injection.
        AppComponent.from(context).injectFilePlayerView(this);
        fileActions = actionsFactory.create(fileSource);
        // The host context is cast to both the activity type and CloseListener, so it has to be
        // both.
        BaseSpyableActivity activity = (BaseSpyableActivity) TypeCasts.castOrThrow(context, BaseSpyableActivity.class);
        backNavigator = (CloseListener) TypeCasts.castOrThrow(context, CloseListener.class);
        closeButton.setOnClickListener(view -> onBackClicked(view));
        actionBar.setMoreMenuPosition(ContextActionBar.MoreMenuPosition.TOP_POSITION);
        actionBar.setCompactStyle(new LinearLayoutStartParams());
        actionBar.setToolbarItemClickListener(toolbarListener);
        menuPresenter = new FileActionController(activity, fileActions.getState());
        exifView.setExifInfoListener(() -> closeDrawer());
        infoPresenter = new IndicatorPresenter(playerStore);
        exifPresenter = new ExifInfoPresenter(context, exifView, playerStore);
        sourcesView.setPagerAdapter(new FileInfoAudioPlayerSourceFragmentFactory());
        controlListener = new ActionAdapter(fileActions);
        // Called once per constructed view on the hosting activity.
        new Volume().useVolumeKeysToControlPlaybackVolume(activity);
    }

    /**
     * Undoes setupMenu step by step, leaving the presenter with no cab listener.
     */
    private void resetMenu() {
        menuPresenter.pauseLifecycle();
        menuPresenter.detachPresenter();
        menuPresenter.cancelUpdates();
        menuPresenter.setCabListener(null);
    }

    private void unregisterMessageListener() {
        eventBus.removeObserver(messageListener);
    }

    /**
     * Called on each model update, each cast status change and each finished favorite operation;
     * the listener, unsupported warning, toolbar and title are updated only when a current file
     * exists.
     */
    private void updateCurrentFile() {
        if (!playerStore.getState().isPresent()) {
            backNavigator.close();
        } else {
            MultiplePlaybackState state = (MultiplePlaybackState) playerStore.getState().get();
            if (state.getCurrentPlaybackState().isPresent()) {
                FileInfo2 currentItem = asFileInfo2(((PlaybackState) state.getCurrentPlaybackState().get()).sourceInfo);
                if (currentFileListener != null) currentFileListener.onFileChanged(currentItem);
                warnUnsupported(Collections.singletonList(currentItem));
                bindFileToolbar(currentItem);
                titleText.setText(currentItem.getName());
            } else {
                actionBar.setToolbarStrategy(MenuModel.createEmpty());
            }
        }
    }

    private void bindFileToolbar(FileInfo2 item) {
        // Zips the favorite refresh and the media check: a failed refresh counts as not favorite.
        // The work runs on the IO scheduler and the strategy is applied on the main thread. Errors
        // in the zipped chain are dropped, so the toolbar keeps its previous strategy.
        disposables.add(Single
                .zip(favoritesHandler.refreshItem(item).onErrorReturn(error -> ignoreError((Throwable) error)), checkMediaSupport(item),
                        (isFavorite, isLoaded) -> buildToolbarStrategy(item, (Boolean) isFavorite, (Boolean) isLoaded))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(strategy -> actionBar.setToolbarStrategy((ScreenDependencies) strategy), error -> { }));
    }

    private Single checkMediaSupport(FileInfo2 item) {
        // For a path the filter accepts, the loader's boolean is inverted; any other path yields
        // FALSE at once without calling the loader.
        return mediaChecker.notStartsWithRootFolder(item.getPath())
                ? permissionsHelper.loadItem(item)
                .map(value -> FilePlayerView.negate((Boolean) value))
                : Single.just(Boolean.FALSE);
    }

    private static Boolean negate(Boolean value) {
        return !value;
    }

    private void onBackClicked(View v) {
        fileActions.onOpen();
        backNavigator.close();
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.END);
    }

    private boolean isSupportedFile(FileInfo2 fileInfo) {
        return fileChecker.contains2(fileInfo);
    }

    /**
     * Used to map a failed favorite refresh to FALSE so the zip still produces a strategy.
     */
    private static Boolean ignoreError(Throwable throwable) {
        return Boolean.FALSE;
    }

    private ScreenDependencies buildToolbarStrategy(FileInfo2 item, Boolean isFavorite, Boolean isLoaded) {
        boolean supported = isSupportedFile(item);
        // The third flag is true only while the cast player reports CONNECTED.
        return MenuModel.createFolderMenu(isFavorite, isLoaded, playerEventBus.getState().connection == CastPlayer.ConnectionState.CONNECTED, supported);
    }

    /**
     * The operation listener is what lets favorite changes refresh the toolbar through
     * favoriteListener.
     */
    private void setupMenu() {
        menuPresenter.resumeLifecycle();
        menuPresenter.attachPresenter();
        menuPresenter.subscribeActions();
        menuPresenter.setOperationListener(favoriteListener);
        menuPresenter.setCabListener(playlistSource);
    }

    private void registerMessageListener() {
        eventBus.addObserver(messageListener);
    }

    /**
     * Each message is built into a new notice using this view's context and shown at once.
     */
    private void showToast(String textMessage) {
        messenger.create()
                .setMessage(textMessage)
                .build(getContext())
                .show();
    }

    private void warnUnsupported(List items) {
        // isSupportedFile is the clipboard-processing check (fileChecker holds the items still
        // being processed), so the "still being processed" message is shown for those items.
        if (Stream.of(items).anyMatch(item -> isSupportedFile((FileInfo2) item))) {
            messenger.create()
                    .setMessage(getContext().getString(R.string.clipboard_files_are_processing_alert_message))
                    .setStyle(UiState.idle)
                    .build(getContext())
                    .show();
        }
    }

    /**
     * Mirrors onDisappear exactly; calling it twice without a disappear in between would register
     * stateChangeListener, eventListener and the message observer twice.
     */
    @Override
    public void onAppear() {
        sourcesView.onAppear();
        controlView.onAppear();
        infoPresenter.onAppear();
        exifPresenter.start();
        playerStore.addListener(stateChangeListener);
        playerEventBus.addStatusListener(eventListener);
        setupMenu();
        registerMessageListener();
    }

    @Override
    public void onDisappear() {
        // Cleared first so that no toolbar result arrives after the listeners and menu are torn
        // down.
        disposables.clear();
        sourcesView.onDisappear();
        controlView.onDisappear();
        infoPresenter.onDisappear();
        exifPresenter.stop();
        playerStore.removeListener(stateChangeListener);
        playerEventBus.removeStatusListener(eventListener);
        resetMenu();
        unregisterMessageListener();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) return;
        // The indicator presenter drives playerListener, which closes the screen when it is
        // hidden.
        infoPresenter.setIndicatorView(playerListener);
        infoPresenter.onCreate();
        controlView.addListener(controlListener);
        sourcesView.addPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (isInEditMode()) return;
        infoPresenter.setIndicatorView(null);
        infoPresenter.onDestroy();
        controlView.removeListener(controlListener);
        sourcesView.removePageChangeListener(pageChangeListener);
        // super runs last so the presenter and listeners are released while the view is still
        // attached.
        super.onDetachedFromWindow();
    }
}
