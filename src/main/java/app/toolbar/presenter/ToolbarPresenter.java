/*
 * Contract for a toolbar presenter: reacts to item clicks, navigation and the default action,
 * hides the toolbar, and exposes its ScreenState.
 */
package app.toolbar.presenter;

import app.analytics4.ScreenState;
import app.viewer.NavigationDirection;
import toolbar.items.BackupEvent;

public interface ToolbarPresenter {
    void hide();
    void onToolbarItemClick(BackupEvent toolbarItemType);
    void onNavigate(NavigationDirection navigationDirection);
    void onDefaultAction();
    ScreenState getToolbar();
}
