/*
 * Three abstract showMessage forms take a resource id, a plain text, or a text with duration and
 * action; each default method forwards to one of them, and only the resource-with-action default
 * resolves its text through the context itself.
 */
package app.messages;

import android.content.Context;

import app.builder.UiState;
import app.lifecycle2.Releasable;

/**
 * Shows a short message over the current screen, optionally with one action button. The
 * duration is given as the builder's UiState.
 */
public interface MessagePresenter {

    void showMessage(Context context, int textRes);

    void showMessage(Context context, String text);

    void showMessage(Context context, String text, UiState duration, int actionTextRes, Releasable action);

    default void showMessage(Context context, int textRes, UiState duration, int actionTextRes, Releasable action) {
        showMessage(context, context.getString(textRes), duration, actionTextRes, action);
    }

    default void showResource(Context context, int textRes) {
        showMessage(context, textRes);
    }

    /**
     * Goes through the resource default, so the text id is resolved there while the action id is
     * passed on as an id.
     */
    default void showWithAction(Context context, int textRes, UiState duration, int actionTextRes, Releasable action) {
        showMessage(context, textRes, duration, actionTextRes, action);
    }

    default void showMessageWithAction(Context context, String text, UiState duration, int actionTextRes,
            Releasable action) {
        showMessage(context, text, duration, actionTextRes, action);
    }
}
