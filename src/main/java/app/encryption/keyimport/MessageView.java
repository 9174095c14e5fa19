package app.encryption.keyimport;

import android.content.Intent;

import app.builder.UiState;
import app.lifecycle2.Releasable;

/**
 * The view that the key import flow drives: messages, navigation and closing.
 */
public interface MessageView {

    void clearView();

    void refresh();

    void onBackPressed();

    void showMessage(String message, UiState uiState, String actionText, Releasable releasable);

    void finishView();

    void launch(Intent intent);

    public abstract class DefaultImpls {
        // Applies the default null values for the optional arguments selected by the mask bits.
        public static void showMessage$default(MessageView messageView, String message, UiState uiState, String actionText, Releasable releasable, int mask, Object marker) {
            // A non-null marker means a super call, which this bridge does not support.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showMessage");
            }
            // Mask bit 2 clears uiState, bit 4 clears actionText and bit 8 clears releasable. Example:
            // mask 6 passes null for both uiState and actionText.
            messageView.showMessage(message, (mask & 2) != 0 ? null : uiState, (mask & 4) != 0 ? null : actionText, (mask & 8) != 0 ? null : releasable);
        }
    }
}
