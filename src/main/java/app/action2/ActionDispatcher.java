/*
 * Turns menu items, a navigation direction, open requests and prebuilt use cases into dispatched
 * events tied to one screen state.
 */
package app.action2;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.viewer.NavigationDirection;
import toolbar.items.BackupEvent;

public interface ActionDispatcher {
    void dispatchMenuAction(BackupEvent action);

    void dispatchNavigation(NavigationDirection navPref);

    void dispatchOpen();

    ScreenState getViewState();

    void dispatchEvent(UseCase action);
}
