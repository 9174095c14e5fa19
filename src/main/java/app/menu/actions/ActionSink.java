package app.menu.actions;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.viewer.NavigationDirection;

import toolbar.items.BackupEvent;

/**
 * Receives a screen's user actions (toolbar items, navigation, opening, or ready UseCase events)
 * and exposes the ScreenState they belong to.
 */
public interface ActionSink {
    void onItemAction(BackupEvent toolbarItem);

    void onNavigate(NavigationDirection navigationDirection);

    void onOpen();


    ScreenState getState();

    void dispatch(UseCase useCase);

}
