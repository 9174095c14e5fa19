/*
 * Singleton ModelObserver that trims the NavigationModel's view list so the current view becomes
 * the last entry, and does nothing when there is no current view or it is not in the list.
 */
package app.actions;

import app.navigation3.NavigationModel;

import navigation.ModelObserver;

public class TruncateAfterSelectedAction implements ModelObserver {

    public static final TruncateAfterSelectedAction INSTANCE = new TruncateAfterSelectedAction();

    private TruncateAfterSelectedAction() {
    }

    @Override
    public void apply(NavigationModel navigationModel) {
        if (navigationModel.currentView == null) {
            return;
        }

        int selectedIndex = navigationModel.views.indexOf(navigationModel.currentView);
        if (selectedIndex == -1) {
            return;
        }

        // drop every view that follows the selected one
        int removeIndex = selectedIndex + 1;
        // removeIndex stays fixed because each remove shifts the next view into that slot; views
        // A,B,C,D with B selected remove C, then D.
        while (removeIndex < navigationModel.views.size()) {
            navigationModel.views.remove(removeIndex);
        }
    }

}
