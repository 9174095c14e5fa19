/*
 * Turns toolbar actions and screen events into UseCase objects and forwards each one, with a
 * single shared ScreenState, to the SelectionCallback. The state is built once in the constructor
 * and is also handed to the FileMatcher made by the factory, so both paths see the same instance.
 * CLOSE_SELECT_MODE and MORE become use cases, and every other ActionType goes to the FileMatcher
 * instead.
 */
package app.player3;

import android.content.Context;

import app.actions2.ActionHandlerFactory;
import app.actions2.FileMatcher;
import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import query.attributes.AndroidEnvironment;
import app.model.FileInfo2;
import app.remote.api.RemoteFileService;
import ui.callback.SelectionCallback;
import toolbar.items.ActionType;
import analytics3.OpenFileAttributeProvider;

public class ControlsPresenter {

    private final SelectionCallback controller;

    private final FileMatcher actionHandler;

    private final RemoteFileService navigator;

    private final ScreenState state;

    public ControlsPresenter(SelectionCallback selectionController, RemoteFileService navigation, ActionHandlerFactory actionStrategyFactory, Context context) {
        this.controller = selectionController;
        this.navigator = navigation;
        // The state must exist before the next line, because the factory receives it when it
        // builds the handler.
        this.state = new ScreenState.Builder().setParamsProvider(new AndroidEnvironment(context));
        this.actionHandler = actionStrategyFactory.createHandler(this.state);
    }

    private void dispatch(UseCase useCase) {
        this.controller.update(this.state, useCase);
    }

    public ScreenState getState() {
        return this.state;
    }

    public void handleAction(ActionType action) {
        if (action == ActionType.CLOSE_SELECT_MODE) {
            dispatch(new UseCase.CloseSelectMode());
        } else if (action == ActionType.MORE) {
            dispatch(new UseCase.More());
        } else {
            // The boolean returned by matches is not used here.
            this.actionHandler.matches(action);
        }
    }

    public void reset() {
        dispatch(new UseCase.Reset());
    }

    public void showItemDetails(FileInfo2 item) {
        // Directories produce no dispatch. Only files open, through an OpenFileAttributeProvider
        // built from the item and the remote service.
        if (!item.isDirectory()) {
            dispatch(new UseCase.OpenFile().setCachedProvider(new OpenFileAttributeProvider(item, this.navigator)));
        }
    }

    public void showPlaceholder() {
        dispatch(new UseCase.ShowPlaceholder());
    }

    public void showError() {
        dispatch(new UseCase.ShowError());
    }

    public void release() {
        // Calls select rather than update, handing over the state without a use case.
        this.controller.select(this.state);
    }
}
