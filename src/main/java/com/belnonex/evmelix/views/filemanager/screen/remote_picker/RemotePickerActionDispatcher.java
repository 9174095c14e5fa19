/*
 * Turns picker events into UseCase objects and hands each one to the SelectionCallback's update,
 * together with a ScreenState taken fresh from createController. RemotePickerScreen calls
 * dispatchMenuAction for every toolbar event before it handles the event itself. It calls
 * onItemActivated for every item click. The screen also uses createController to build its
 * FileActionController and the new-folder dialog.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker;

import android.content.Context;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.model.FileInfo2;
import query.attributes.AndroidEnvironment;
import toolbar.items.ActionType;
import ui.callback.SelectionCallback;

class RemotePickerActionDispatcher {
    private final Context context;
    private final ScreenState factory;
    private final SelectionCallback router;

    RemotePickerActionDispatcher(Context context, ScreenState factory, SelectionCallback router) {
        this.context = context;
        this.factory = factory;
        this.router = router;
    }

    /**
     * Builds a new controller on each dispatch instead of caching one, so every update gets
     * whatever setParamsProvider returns at that moment.
     */
    private void dispatch(UseCase useCase) {
        this.router.update(this.createController(), useCase);
    }

    // Public API
    public ScreenState createController() {
        return this.factory.setParamsProvider(new AndroidEnvironment(this.context));
    }

    /**
     * Only directories produce an event; clicking a file that is not a directory dispatches
     * nothing.
     */
    public void onItemActivated(FileInfo2 item) {
        if (item.isDirectory()) {
            this.dispatch(new UseCase.FolderOpened());
        }
    }

    /**
     * Both swipe directions map to the same Swiped case; any ActionType not listed here is ignored
     * without dispatching.
     */
    void dispatchMenuAction(ActionType action) {
        switch (action) {
            case NEW_FOLDER: {
                this.dispatch(new UseCase.NewFolderClicked());
                break;
            }
            case OK: {
                this.dispatch(new UseCase.OkClicked());
                break;
            }
            case CANCEL: {
                this.dispatch(new UseCase.CancelClicked());
                break;
            }
            case SWIPE_RIGHT:
            case SWIPE_LEFT: {
                this.dispatch(new UseCase.Swiped());
                break;
            }
            case BREADCRUMB: {
                this.dispatch(new UseCase.BreadcrumbClicked());
                break;
            }
        }
    }
}
