/*
 * Turns user actions on the public files screen into analytics use cases and hands each one to the
 * router along with a freshly built screen context. Sort changes go to the sort tracker instead.
 * The fragment owns one instance and forwards clicks, toolbar events, select-mode changes, swipe
 * refreshes and incoming uploads to it. It also supplies an EmptyChecker that reports whether
 * select mode is on. The four package-private dependency fields have static setters in
 * PublicFilesActionsInjector, and most methods read them, so they must be set before the first
 * call.
 */
package com.belnonex.evmelix.views.filemanager.screen.public_files;

import display.ViewDisplayParamsProvider;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.di2.AppComponent;
import app.model.FileInfo2;
import app.remote.api.RemoteFileService;
import app.sort2.SortTracker;
import app.sort.SortType;

import analytics3.OpenFileAttributeProvider;
import analytics3.UploadFilesProvider;

import android.content.Context;
import android.net.Uri;

import com.belnonex.evmelix.core.views.filemanager.entity_view.select_mode_change_listener.SelectModeChangeListener;

import query.attributes.AndroidEnvironment;
import query.attributes.DecoratorChain;
import query.attributes.ViewDisplayParamsDecorator;
import query.attributes.ViewDisplayParamsWrapper;

import com.belnonex.evmelix.views.swipe_to_refresh.RefreshOnSwipeTracker;

import toolbar.items.BackupEvent;

import java.util.List;

import ui.callback.SelectionCallback;

import pagination.EmptyChecker;

public class PublicFilesActionDispatcher implements RefreshOnSwipeTracker, SelectModeChangeListener {

    /**
     * Receives every use case through update, and in finish receives the bare screen context
     * through select.
     */
    SelectionCallback router;

    /**
     * Used only by showOptions, so sort changes never pass through the router.
     */
    SortTracker optionsDispatcher;

    /**
     * The same provider feeds both display-parameter decorators in every context that
     * buildActionContext creates.
     */
    ViewDisplayParamsProvider selectionState;

    /**
     * Read only when a file is opened, where it is handed to OpenFileAttributeProvider together
     * with the file.
     */
    RemoteFileService sortOrder;

    private final Context context;
    private final EmptyChecker emptyChecker;

    public PublicFilesActionDispatcher(Context context, EmptyChecker emptyChecker) {
        // The fragment calls buildActionContext straight after constructing this object, so the
        // injected fields are needed as soon as the constructor returns.
        AppComponent.from(context).injectPublicFilesView(this);
        this.context = context;
        this.emptyChecker = emptyChecker;
    }

    /**
     * The context is built anew at each call rather than cached, so every routed action carries
     * its own ScreenState.
     */
    private void dispatch(UseCase action) {
        router.update(buildActionContext(), action);
    }

    @Override
    public void onSelectModeChanged() {
        // Leaving select mode is reported as the Back use case: the screen's checker returns true
        // while select mode is on, so entering it sends nothing.
        if (!emptyChecker.check()) {
            router.update(buildActionContext(), new UseCase.Back());
        }
    }

    @Override
    public void trackOnSwipeToRefresh() {
        dispatch(new UseCase.Refresh());
    }

    /**
     * Builds a new ScreenState on each call from a decorator chain: the Android environment of the
     * stored context, then two decorators over the same selectionState provider. The fragment's
     * menu controller and folder dialog each receive one such instance and keep using it.
     */
    public ScreenState buildActionContext() {
        return new ScreenState.Builder()
                .setParamsProvider(new DecoratorChain()
                        .add(new AndroidEnvironment(context))
                        .add(new ViewDisplayParamsDecorator(selectionState))
                        .add(new ViewDisplayParamsWrapper(selectionState)));
    }

    public void startSelectMode() {
        dispatch(new UseCase.SelectMode());
    }

    /**
     * Reports the ItemLongClick use case; the fragment's long-click handler calls this and does
     * nothing more.
     */
    void cancelSelection() {
        dispatch(new UseCase.ItemLongClick());
    }

    /**
     * Sent with the current context and the newly chosen sort type.
     */
    void showOptions(SortType sortType) {
        optionsDispatcher.trackSortChange(buildActionContext(), sortType);
    }

    public void openItem(FileInfo2 fileInfo) {
        // Directories send nothing; only files produce an OpenItem use case, which carries a
        // provider built from the file and the sortOrder service.
        if (!fileInfo.isDirectory()) {
            dispatch(new UseCase.OpenItem().setCachedProvider(new OpenFileAttributeProvider(fileInfo, sortOrder)));
        }
    }

    public void finish() {
        // Sends only the context, through select rather than update; the fragment calls this every
        // time its view starts.
        router.select(buildActionContext());
    }

    /**
     * Maps one toolbar event to one use case. The fragment calls this for every event before
     * acting on it, so events the fragment handles itself are reported too. For example,
     * SWIPE_RIGHT falls through to the SWIPE_LEFT case and is sent as Swipe; a type without a case
     * reaches default and sends nothing.
     */
    public void onMenuAction(BackupEvent item) {
        switch (item.getType()) {
            case NEW_FOLDER:
                dispatch(new UseCase.NewFolder());
                break;
            case NEW_ENCRYPTED_FOLDER:
                dispatch(new UseCase.NewEncryptedFolder());
                break;
            case DOWNLOAD_FOLDER:
                dispatch(new UseCase.DownloadFolder());
                break;
            case GRID_VIEW:
                dispatch(new UseCase.GridView());
                break;
            case LIST_VIEW:
                dispatch(new UseCase.ListView());
                break;
            case SELECT_MODE:
                dispatch(new UseCase.SelectMode());
                break;
            case FAB_CANCEL:
                dispatch(new UseCase.FabCancel());
                break;
            case DELETE:
                dispatch(new UseCase.Delete());
                break;
            case MOVE:
                dispatch(new UseCase.Move());
                break;
            case COPY:
                dispatch(new UseCase.Copy());
                break;
            case RENAME:
                dispatch(new UseCase.Rename());
                break;
            case FAVORITE:
                dispatch(new UseCase.Favorite());
                break;
            case REMOVE_FROM_FAVORITE:
                dispatch(new UseCase.RemoveFromFavorite());
                break;
            case SELECT_ALL:
                dispatch(new UseCase.SelectAll());
                break;
            case INFO:
                dispatch(new UseCase.Info());
                break;
            case SORT:
                dispatch(new UseCase.Sort());
                break;
            case SEARCH:
                dispatch(new UseCase.Search());
                break;
            case OPEN_WITH:
                dispatch(new UseCase.OpenWith());
                break;
            case DESELECT_ALL:
                dispatch(new UseCase.DeselectAll());
                break;
            case BURGER_MENU:
                dispatch(new UseCase.BurgerMenu());
                break;
            case DOWNLOAD:
                dispatch(new UseCase.Download());
                break;
            case SOCIAL_SHARE:
                dispatch(new UseCase.SocialShare());
                break;
            case MORE:
                dispatch(new UseCase.More());
                break;
            case FAB_OPEN:
                dispatch(new UseCase.FabOpen());
                break;
            case BREADCRUMB:
                dispatch(new UseCase.Breadcrumb());
                break;
            case SWIPE_LEFT:
            case SWIPE_RIGHT:
                dispatch(new UseCase.Swipe());
                break;
            case CHROMECAST:
                dispatch(new UseCase.Chromecast());
                break;
            case UPLOAD:
                dispatch(new UseCase.Upload());
                break;
            case CAMERA:
                dispatch(new UseCase.Camera());
                break;
            case SCAN_TO_FILE:
                dispatch(new UseCase.ScanToFile());
                break;
            default:
                break;
        }
    }

    void onUriReceived(Uri uri) {
        dispatch(new UseCase.UploadUri().setParamsProvider(new UploadFilesProvider(uri)));
    }

    /**
     * The list goes to UploadFilesProvider unchanged; an empty list still sends an UploadFiles use
     * case, since nothing checks its size.
     */
    void onFilesReceived(List filePaths) {
        dispatch(new UseCase.UploadFiles().setParamsProvider(new UploadFilesProvider(filePaths)));
    }

}
