package app.messages;

import android.app.Activity;

import app.builder.UiState;
import app.lifecycle2.Releasable;

/**
 * Shows short messages (with an optional action) on an activity.
 */
public interface MessagePresenter {
    void showResource(Activity activity, int messageRes);

    void showWithAction(Activity activity, int messageRes, UiState duration, int actionRes, Releasable action);

    default void showMessage(Activity activity, int messageRes) {
        showResource(activity, messageRes);
    }
}
