/*
 * Turns file-manager screen actions into tracked use cases by pairing each UseCase, or a sort
 * type, with a ScreenState built from the stored Context and the injected display-params provider.
 * The result goes to the injected SelectionCallback or SortTracker. The four package-private
 * dependencies are written by FileManagerActionHandlerInjector's setters, and the constructor's
 * injectRemoteFiles call is where that injection is requested, so every tracking method relies on
 * it having run. The class also acts as the swipe-to-refresh tracker and the select-mode listener,
 * and the select-mode report is gated by the SelectionChecker passed in.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import analytics3.OpenFileAttributeProvider;
import analytics3.UploadFilesProvider;

import android.content.Context;
import android.net.Uri;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;

import app.di2.AppComponent;

import app.model.FileInfo2;

import app.remote.api.RemoteFileService;

import app.sort.SortType;

import app.sort2.SortTracker;

import com.belnonex.evmelix.core.views.filemanager.entity_view.select_mode_change_listener.SelectModeChangeListener;

import display.ViewDisplayParamsProvider;

import query.attributes.AndroidEnvironment;
import query.attributes.DecoratorChain;
import query.attributes.ViewDisplayParamsDecorator;
import query.attributes.ViewDisplayParamsWrapper;

import com.belnonex.evmelix.views.swipe_to_refresh.RefreshOnSwipeTracker;

import toolbar.items.BackupEvent;

import ui.callback.SelectionCallback;

import itemloading.SelectionChecker;

import java.util.List;

public class FileManagerActionHandler implements RefreshOnSwipeTracker, SelectModeChangeListener {
    /**
     * Receives every UseCase this class builds through update; cancelPending uses its select
     * method instead.
     */
    SelectionCallback commandBus;
    /**
     * Used only by sendBrowseCommand, which reports a sort change rather than a UseCase.
     */
    SortTracker navigationBus;
    /**
     * Read only when a non-directory item is opened, to build its OpenFileAttributeProvider.
     */
    RemoteFileService preferenceStore;
    /**
     * Shared by two of the three decorators in every ScreenState this class creates.
     */
    ViewDisplayParamsProvider authProvider;
    private final Context context;
    /**
     * Consulted only by onSelectModeChanged.
     */
    private final SelectionChecker networkMonitor;

    public FileManagerActionHandler(Context context, SelectionChecker networkMonitor) {
        // Requests injection of the package-private dependencies, which no line of the constructor
        // assigns directly.
        AppComponent.from(context).injectRemoteFiles(this);
        this.context = context;
        this.networkMonitor = networkMonitor;
    }

    /**
     * Builds a new ScreenState on every call, so nothing is cached between events.
     */
    private void dispatchEvent(UseCase event) {
        commandBus.update(createRequestContext(this.context), event);
    }

    // Reports the offline use case only when the checker answers false; the folder screens pass
    // their select-mode check.
    @Override
    public void onSelectModeChanged() {
        // Nothing is sent while the checker answers true.
        if (!this.networkMonitor.isSelectMode()) {
            // Same route as dispatchEvent, written out inline.
            this.commandBus.update(createRequestContext(this.context), new UseCase.Offline());
        }
    }

    @Override
    public void trackOnSwipeToRefresh() {
        // The swipe-to-refresh hook reports UseCase.Refresh.
        dispatchEvent(new UseCase.Refresh());
    }

    /**
     * Chains three decorators in a fixed order: the platform environment from the given context,
     * then two wrappers over authProvider. Every caller in this class passes the stored context.
     */
    public ScreenState createRequestContext(Context context) {
        return new ScreenState.FileManager().setParamsProvider(new DecoratorChain().addDecorator(new AndroidEnvironment(context)).addDecorator(new ViewDisplayParamsDecorator(this.authProvider)).addDecorator(new ViewDisplayParamsWrapper(this.authProvider)));
    }

    /**
     * Reports the same use case as the SELECT_MODE menu entry.
     */
    public void enterSelectMode() {
        dispatchEvent(new UseCase.SelectMode());
    }

    void onSelectionCleared() {
        dispatchEvent(new UseCase.SelectionCleared());
    }

    void sendBrowseCommand(SortType sortType) {
        // Unlike the other reports, this skips commandBus and sends the raw SortType to
        // navigationBus.
        this.navigationBus.trackSortChange(createRequestContext(this.context), sortType);
    }

    public void openFileDetails(FileInfo2 item) {
        // Directories are ignored, so opening a folder sends nothing.
        if (!item.isDirectory()) {
            this.commandBus.update(createRequestContext(this.context), new UseCase.OpenFile().setCachedProvider(new OpenFileAttributeProvider(item, this.preferenceStore)));
        }
    }

    public void cancelPending() {
        // Calls select with only the screen state and no UseCase attached.
        this.commandBus.select(createRequestContext(this.context));
    }

    public void onMenuItemSelected(BackupEvent item) {
        // Maps one menu type to one use case. SWIPE_LEFT and SWIPE_RIGHT share UseCase.Swipe, and
        // any type without a case reaches default and sends nothing. getType() must not return
        // null, because a switch on a null enum throws NullPointerException.
        switch (item.getType()) {
            case NEW_FOLDER:
                dispatchEvent(new UseCase.NewFolder());
                return;
            case NEW_ENCRYPTED_FOLDER:
                dispatchEvent(new UseCase.NewEncryptedFolder());
                return;
            case DOWNLOAD_FOLDER:
                dispatchEvent(new UseCase.DownloadFolder());
                return;
            case GRID_VIEW:
                dispatchEvent(new UseCase.GridView());
                return;
            case LIST_VIEW:
                dispatchEvent(new UseCase.ListView());
                return;
            case SELECT_MODE:
                dispatchEvent(new UseCase.SelectMode());
                return;
            case DELETE:
                dispatchEvent(new UseCase.Delete());
                return;
            case MOVE:
                dispatchEvent(new UseCase.Move());
                return;
            case COPY:
                dispatchEvent(new UseCase.Copy());
                return;
            case RENAME:
                dispatchEvent(new UseCase.Rename());
                return;
            case FAVORITE:
                dispatchEvent(new UseCase.Favorite());
                return;
            case REMOVE_FROM_FAVORITE:
                dispatchEvent(new UseCase.RemoveFromFavorite());
                return;
            case SELECT_ALL:
                dispatchEvent(new UseCase.SelectAll());
                return;
            case INFO:
                dispatchEvent(new UseCase.Info());
                return;
            case SORT:
                dispatchEvent(new UseCase.Sort());
                return;
            case OPEN_WITH:
                dispatchEvent(new UseCase.OpenWith());
                return;
            case DESELECT_ALL:
                dispatchEvent(new UseCase.DeselectAll());
                return;
            case DOWNLOAD:
                dispatchEvent(new UseCase.Download());
                return;
            case SOCIAL_SHARE:
                dispatchEvent(new UseCase.SocialShare());
                return;
            case MORE:
                dispatchEvent(new UseCase.More());
                return;
            case FAB_OPEN:
                dispatchEvent(new UseCase.FabOpen());
                return;
            case FAB_CANCEL:
                dispatchEvent(new UseCase.FabCancel());
                return;
            case SWIPE_LEFT:
            case SWIPE_RIGHT:
                dispatchEvent(new UseCase.Swipe());
                return;
            case CHROMECAST:
                dispatchEvent(new UseCase.Chromecast());
                return;
            case UPLOAD:
                dispatchEvent(new UseCase.Upload());
                return;
            case CAMERA:
                dispatchEvent(new UseCase.Camera());
                return;
            case SCAN_TO_FILE:
                dispatchEvent(new UseCase.ScanToFile());
                return;
            case SEARCH:
                dispatchEvent(new UseCase.Search());
                return;
            case BURGER_MENU:
                dispatchEvent(new UseCase.BurgerMenu());
                return;
            case BREADCRUMB:
                dispatchEvent(new UseCase.Breadcrumb());
                return;
            default:
                return;
        }
    }

    void uploadFromUri(Uri fileUri) {
        // Wraps a single Uri in UploadFilesProvider, while uploadFiles uses the same provider type
        // with a whole list.
        dispatchEvent(new UseCase.UploadFromUri().setParamsProvider(new UploadFilesProvider(fileUri)));
    }

    void uploadFiles(List files) {
        // The raw List goes to UploadFilesProvider unchecked, and an empty list still dispatches
        // an UploadFiles event.
        dispatchEvent(new UseCase.UploadFiles().setParamsProvider(new UploadFilesProvider(files)));
    }
}
