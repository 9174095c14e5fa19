package app.encryption.keyimport;

import qq.s_2;

/**
 * A presenter with a state and start and stop calls that follow the view's lifecycle.
 */
public interface StatefulPresenter {
    s_2 getState();
    s_2 latestState();
    void onStart();
    void onStop();
    void setListener(EncryptionKeyBundle encryptionKeyBundle);
}
