package visibility;

import android.view.View;

/**
 * Sets the visibility of one view; a missing view is ignored.
 */
public class VisibilityController {
    private final View view;

    public VisibilityController(View view) {
        this.view = view;
    }

    public void setVisibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
