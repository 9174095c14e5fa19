package app.activity3;

import androidx.lifecycle.B_2;

/**
 * Presenter that exposes observable state and follows pause and resume.
 */
public interface ScreenPresenter {
    B_2 getState();

    void onPause();

    void onResume();
}
