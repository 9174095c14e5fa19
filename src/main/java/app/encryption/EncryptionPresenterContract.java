/*
 * Presenter lifecycle: attach a view, detach it, and react to stop.
 */
package app.encryption;

public interface EncryptionPresenterContract {
    void attachView(EncryptionKeyView encryptionKeyView);

    void detachView();

    void onStop();
}
