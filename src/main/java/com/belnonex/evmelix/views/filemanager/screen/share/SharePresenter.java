/*
 * Turns share-list events (select-mode toggles, swipe-to-refresh, toolbar actions and item taps)
 * into UseCase objects and hands each one to the injected SelectionCallback. Each use case goes
 * out with a newly built ShareList ScreenState. That state's params come from a DecoratorChain of
 * the Android context and the injected ViewDisplayParamsProvider. Nothing in this class assigns
 * dispatcher, shareSettings or fileSource, so every dispatch depends on the constructor's
 * injectShareAction call having set them.
 */
package com.belnonex.evmelix.views.filemanager.screen.share;

import android.content.Context;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.di2.AppComponent;
import app.model.FileInfo2;
import app.remote.api.RemoteFileService;
import analytics3.OpenFileAttributeProvider;
import query.attributes.AndroidEnvironment;
import query.attributes.DecoratorChain;
import query.attributes.ViewDisplayParamsDecorator;
import toolbar.items.BackupEvent;
import ui.callback.SelectionCallback;
import display.ViewDisplayParamsProvider;
import selection.SelectionChecker;
import com.belnonex.evmelix.core.views.filemanager.entity_view.select_mode_change_listener.SelectModeChangeListener;
import com.belnonex.evmelix.views.swipe_to_refresh.RefreshOnSwipeTracker;

public class SharePresenter implements SelectModeChangeListener, RefreshOnSwipeTracker {
    /**
     * Receives use cases through update and the bare screen state through select; it is
     * package-private so the same-package injector can set it.
     */
    SelectionCallback dispatcher;
    RemoteFileService shareSettings;
    ViewDisplayParamsProvider fileSource;
    private final Context context;
    private final SelectionChecker selectionChecker;

    /**
     * Injection runs before anything else, so the three injected fields are in place before any
     * other method can run; context and selectionChecker are stored afterwards.
     */
    SharePresenter(Context context, SelectionChecker selectionChecker) {
        AppComponent.from(context).injectShareAction(this);
        this.context = context;
        this.selectionChecker = selectionChecker;
    }

    /**
     * Each use case is paired with a freshly built ScreenState, so no screen state object is
     * reused between dispatches.
     */
    private void dispatchAction(UseCase action) {
        dispatcher.update(createActionContext(), action);
    }

    @Override
    public void onSelectModeChanged() {
        // The checker reads the mode live; ShareScreen backs it with its items view, so false
        // means the list is no longer in select mode and SelectModeDisabled is sent.
        if (!selectionChecker.isSelectMode()) {
            dispatchAction(new UseCase.SelectModeDisabled());
        } else {
            dispatchAction(new UseCase.SelectModeEnabled());
        }
    }

    @Override
    public void trackOnSwipeToRefresh() {
        // A swipe is only reported here as NewShareRequested; this method does not start a reload.
        dispatchAction(new UseCase.NewShareRequested());
    }


    /**
     * Decorators are added in order: the Android environment from context, then display params
     * from fileSource. It is public because ShareScreen also gives this state to RemoteFileList
     * and FileSelectionDialog.
     */
    public ScreenState createActionContext() {
        return new ScreenState.ShareList()
                .setParamsProvider(new DecoratorChain()
                        .add(new AndroidEnvironment(context))
                        .add(new ViewDisplayParamsDecorator(fileSource)));
    }

    /**
     * The use case carries an OpenFileAttributeProvider built from the tapped file and
     * shareSettings, so the attributes describe that one file.
     */
    public void onItemMenuRequested(FileInfo2 fileInfo) {
        dispatchAction(new UseCase.OpenFile()
                .setCachedProvider(new OpenFileAttributeProvider(fileInfo, shareSettings)));
    }

    /**
     * Uses select rather than update and passes no use case; ShareScreen calls this on every view
     * start.
     */
    public void refresh() {
        dispatcher.select(createActionContext());
    }

    public void onActionSelected(BackupEvent event) {
        // The switch has no default, so event types not listed here dispatch nothing.
        switch (event.getType()) {
            // SOCIAL_SHARE falls through, so both types send the same ShareSettings use case.
            case SOCIAL_SHARE:
            case ADAPT_SHARE_SETTINGS:
                dispatchAction(new UseCase.ShareSettings());
                break;
            case MORE:
                dispatchAction(new UseCase.More());
                break;
            case BURGER_MENU:
                dispatchAction(new UseCase.BurgerMenu());
                break;
            case SELECT_ALL:
                dispatchAction(new UseCase.SelectAll());
                break;
            case DESELECT_ALL:
                dispatchAction(new UseCase.DeselectAll());
                break;
            case DELETE:
                dispatchAction(new UseCase.Delete());
                break;
            // Only reports the action; ShareScreen.accepts opens the dialog that actually removes
            // the inactive shares.
            case DELETE_INACTIVE_SHARES:
                dispatchAction(new UseCase.DeleteInactiveShares());
                break;
            case DOWNLOAD:
                dispatchAction(new UseCase.Download());
                break;
        }
    }

}
