/*
 * Handle to a built message that can be shown, restyled, retitled, given an action button,
 * dismissed and checked for visibility.
 */
package app.snackbar;

import app.builder.ErrorMessage;
import app.builder.UiState;
import app.lifecycle2.Releasable;

public interface SnackbarHandle extends ErrorMessage {
    boolean isShown();
    void setStyle(UiState state);
    void setText(String text);
    void showAction(String buttonText, Releasable listener);
    void dismiss();
}
