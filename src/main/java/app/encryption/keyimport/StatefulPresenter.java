/*
 * Presenter contract with two state Observables, start and stop hooks, and an EncryptionKeyBundle
 * setter.
 */
package app.encryption.keyimport;

import io.reactivex.rxjava3.core.Observable;

public interface StatefulPresenter {
    Observable getState();
    Observable latestState();
    void onStart();
    void onStop();
    void setListener(EncryptionKeyBundle encryptionKeyBundle);
}
