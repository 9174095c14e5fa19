package app.messages;

import android.view.View;

/**
 * A screen that names the view its messages (snackbars) are shown in.
 */
public interface ViewProvider {
    View getMessageContainer();
}
