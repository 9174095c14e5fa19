/*
 * Exposes screen state as RxJava Observables, plus start, stop and refresh hooks.
 */
package app.encryption;

import io.reactivex.rxjava3.core.Observable;
public interface EncryptionViewContract {
    Observable getState();

    Observable observeState();

    void onStart();

    void onStop();

    void refresh();
}
