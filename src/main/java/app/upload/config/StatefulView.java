package app.upload.config;

import android.os.Bundle;

/**
 * A dialog's custom view that keeps its state across a rebuild of the dialog.
 */
public interface StatefulView {
    Bundle saveState();

    void restoreState(Bundle savedState);
}
