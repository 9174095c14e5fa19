package navigation;

import app.navigation3.NavigationModel;

/**
 * Told by the navigation controller each time the current view changes, with the model, so it can
 * trim the list of views (TruncateAfterSelectedAction) or leave it as it is (NoOpAction).
 */
public interface ModelObserver {
    void apply(NavigationModel navigationModel);
}
