/*
 * Exposes observable screen state and receives pause and resume notifications.
 */
package app.activity3;

import androidx.lifecycle.LiveData;

public interface ScreenPresenter {
    LiveData getState();

    void onPause();

    void onResume();
}
