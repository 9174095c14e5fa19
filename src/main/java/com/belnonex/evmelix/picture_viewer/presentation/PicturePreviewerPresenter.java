/*
 * Base presenter for the picture viewer. It loads a FileInfo list from a source provider off the
 * main thread and hands a copy to the screen at the start picture's position. It also sends the
 * shown picture to a Chromecast receiver. onStart attaches a PlayerModePresenter and a
 * ChromecastModel listener, and onStop detaches them and releases cast focus. A connected
 * receiver, a switch to Chromecast mode or a page change triggers a cast. Focus is requested
 * lazily on the first cast and kept in focus until abandoned or lost. Subclasses supply the image
 * URL, Uri, title and toolbar handler.
 */
package com.belnonex.evmelix.picture_viewer.presentation;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.provider.PictureProvider;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.mvp.base.Presenter;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.views.contextbar.ToolbarItemClickListener;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.picture_viewer.source_provider.IPictureViewerSourceProvider;
import com.belnonex.evmelix.player.PlayerQueuePresenter;
import com.belnonex.evmelix.player.player_mode.NullSwitchModeStrategy;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.player.player_mode.PlayerModeModel;
import com.belnonex.evmelix.player.player_mode.PlayerModePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public abstract class PicturePreviewerPresenter extends Presenter<IPicturePreviewScreen>
        implements IPicturePreviewPresenter {

    @Inject
    ChromecastModel chromecastModel;
    @Inject
    IFavoritesController favoritesController;
    @Inject
    PlayerQueuePresenter mediaPlayerQueuePresenter;
    @Inject
    Logger logger;

    /**
     * Shared with subclasses. It is refilled in place by populateFilesList, so the final reference
     * never changes, and it backs the count, lookup and favourites checks.
     */
    protected final List<FileInfo> filesForPreview = new ArrayList<>();
    /**
     * Both flags start false and are never set to true in this class; it only reports them.
     */
    protected boolean oneOrSomeFilesDeleted = false;
    protected boolean oneOrSomeFilesRotated = false;

    /**
     * Holds the running load. It is cleared at the start of each populateFilesList so an older
     * load can't overwrite a newer one.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Created with the no-argument constructor, so it binds to the constructing thread's Looper.
     * onStop drops any pending messages on it.
     */
    private final Handler delayHandler = new Handler();

    private final PlayerMode.Presenter playerModePresenter;

    /**
     * Present only while this presenter holds cast focus. It is cleared by abandonFocus or by
     * focusChangeListener when focus is lost.
     */
    private Optional<ChromecastModel.Focus> focus = Optional.absent();
    /**
     * Keeps onStart from attaching the view and listener a second time.
     */
    private boolean isStarted = false;

    /**
     * Injection must happen first, because PlayerModeModel reads chromecastModel right after it.
     * The activity must implement IPicturePreviewScreen, or the cast throws ClassCastException.
     */
    public PicturePreviewerPresenter(Activity activity) {
        ApplicationComponent.from(activity).inject(this);
        setActivity(activity);
        setView((IPicturePreviewScreen) activity);

        playerModePresenter = new PlayerModePresenter(
                new PlayerModeModel(chromecastModel),
                new NullSwitchModeStrategy()
        );
    }

    /**
     * A repeated call while started does nothing. This matters because ChromecastModel would
     * otherwise hold the listener twice.
     */
    public void onStart() {
        if (!isStarted) {
            playerModePresenter.setView(playerModeView);
            playerModePresenter.onCreate();
            playerModePresenter.onAppear();

            chromecastModel.addListener(chromecastModelListener);

            isStarted = true;
        }
    }

    /**
     * Not guarded by isStarted, so it tears down even if onStart never ran.
     */
    public void onStop() {
        delayHandler.removeCallbacksAndMessages(null);

        playerModePresenter.setView(null);
        playerModePresenter.onDisappear();
        playerModePresenter.onDestroy();

        abandonFocus();

        chromecastModel.removeListener(chromecastModelListener);

        isStarted = false;
    }


    @Override
    public void populateFilesList(@NonNull IPictureViewerSourceProvider sourceProvider, @NonNull SortType sortType) {
        // Disposes any earlier load before starting a new one.
        compositeDisposable.clear();
        getView().showProgressBar();

        // Files are fetched on the io scheduler but delivered on the main thread, because the
        // callbacks touch the view.
        final Disposable disposable = sourceProvider.getFiles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileInfos -> {
                    filesForPreview.clear();
                    filesForPreview.addAll(fileInfos);
                    // Index of the first file whose id equals the start image's id. For example,
                    // ids [a, b, c] with start b gives 1, and if no match is found the result is
                    // 0.
                    int position = Stream.of(fileInfos)
                            .findIndexed((i, it) -> galleryInfoEquals(it, sourceProvider.getStartImage()))
                            .mapToInt(IntPair::getFirst)
                            .orElse(0);
                    populateStartImage(position);

                    getView().onDataSetChanged();
                    getView().hideProgressBar();
                }, throwable -> {
                    logger.printStackTrace(throwable);
                    getView().hideProgressBar();
                });

        compositeDisposable.add(disposable);

    }


    /**
     * Compares by id only. Objects.equals also treats two null ids as equal.
     */
    private boolean galleryInfoEquals(@NonNull FileInfo fileInfo, @NonNull FileInfo data) {
        return Objects.equals(fileInfo.getId(),
                data.getId());
    }

    protected final void populateStartImage(int position) {
        // Passes a copy so later changes to filesForPreview don't alter the list the view holds.
        List<FileInfo> fileInfoList = new ArrayList<>(filesForPreview);
        getView().populateStartImage(position, fileInfoList);
    }

    @Override
    public boolean isOneOrSomeFilesDeleted() {
        return oneOrSomeFilesDeleted;
    }


    @Override
    public boolean isOneOrSomeFilesRotated() {
        return oneOrSomeFilesRotated;
    }

    @Override
    public boolean isAllInFavorites() {
        // Returns true for an empty list, since no file fails the check.
        for (FileInfo fileInfo : filesForPreview) {
            if (!favoritesController.isInFavorites(fileInfo)) return false;
        }
        return true;
    }

    @Override
    public void pageSelected(int position, SwipeDirection swipeDirection) {
        castOnChromecastIfDeviceReady(swipeDirection);
    }


    @Override
    public FileInfo getFileForScreen(int position) {
        if (position < filesForPreview.size()) {
            return filesForPreview.get(position);
        } else {
            return null;
        }
    }

    /**
     * For example, with 3 files and current index 2, 2 + 1 < 3 is false, so there is no next file.
     */
    protected boolean hasNextFile() {
        return getView().getCurrentFileIndex() + 1 < filesForPreview.size();
    }

    protected boolean hasPreviousFile() {
        return getView().getCurrentFileIndex() > 0;
    }

    @Override
    public int getFilesForPreviewCount() {
        return filesForPreview.size();
    }

    /**
     * Empty in this class.
     */
    @Override
    public void onSystemDownloadFolderSelected(DocumentFile documentFile) {
    }

    private boolean isCastDeviceAvailable() {
        // The Uri is compared by reference, so only the Uri.EMPTY constant itself blocks casting.
        return chromecastModel.state().receiverState == ChromecastModel.ReceiverState.CONNECTED &&
                getCurrentImageUri() != Uri.EMPTY;
    }

    private void castOnChromecastIfDeviceReady(SwipeDirection swipeDirection) {
        if (isCastDeviceAvailable()) {
            // The player queue is emptied before the picture is sent.
            mediaPlayerQueuePresenter.clearQueue();
            castOnChromecast(getCurrentImageUrl(swipeDirection));
        }
    }

    /**
     * Always uses START, and adds the reload flag to the URL from getCurrentImageUrl.
     */
    protected void castOnChromecastAfterRotation() {
        if (isCastDeviceAvailable()) {
            mediaPlayerQueuePresenter.clearQueue();
            castOnChromecast(getCurrentImageUrlForRotation(SwipeDirection.START));
        }
    }

    @NonNull
    private String getCurrentImageUrlForRotation(SwipeDirection swipeDirection) {
        // Appends with '&', so the base URL is expected to already carry a query string.
        return getCurrentImageUrl(swipeDirection).concat("&reload=true");
    }

    private void castOnChromecast(String url) {
        Log.d("CHROMECAST_picture", "castOnChromecast url: " + url);
        // Focus is requested once and reused for later casts until it is abandoned or lost.
        if (!focus.isPresent()) {
            this.focus = Optional.of(
                    chromecastModel
                            .requestFocus(focusChangeListener)
            );
        }

        focus.get().init(new PictureProvider(
                url,
                getCurrentImageUri(),
                getCurrentImageTitle()
        ), true);
    }

    /**
     * Hooks for subclasses. Their values decide what is sent to the receiver and whether casting
     * is possible.
     */
    protected abstract String getCurrentImageUrl(SwipeDirection swipeDirection);

    protected abstract Uri getCurrentImageUri();

    protected abstract String getCurrentImageTitle();

    public abstract ToolbarItemClickListener getPictureViewerToolbarClickHandler();

    /**
     * Safe to call repeatedly: it only acts while focus is held, and then empties it.
     */
    private void abandonFocus() {
        if (focus.isPresent()) {
            chromecastModel.abandonFocus(focus.get(), focusChangeListener);
            focus = Optional.absent();
        }
    }

    /**
     * When focus is lost it is only forgotten, not abandoned, so the next cast requests it anew.
     */
    private final ChromecastModel.FocusChangeListener focusChangeListener = () -> {
        Log.d("CHROMECAST_picture", "onLostFocus");
        focus = Optional.absent();
    };

    /**
     * Regular mode releases cast focus. Chromecast mode casts the current picture if a receiver is
     * ready.
     */
    private final PlayerMode.View playerModeView = new PlayerMode.View() {
        @Override
        public void switchToRegularMode() {
            abandonFocus();
        }

        @Override
        public void switchToChromecastMode() {
            castOnChromecastIfDeviceReady(SwipeDirection.START);
        }
    };

    /**
     * State updates are ignored. Casting starts only once the application connects to a cast
     * session.
     */
    private final ChromecastModel.Listener chromecastModelListener = new ChromecastModel.Listener() {
        @Override
        public void onUpdate(ChromecastModel.ModelState state) {
        }

        @Override
        public void onApplicationConnectedToCastSession() {
            castOnChromecastIfDeviceReady(SwipeDirection.START);
        }
    };

}
