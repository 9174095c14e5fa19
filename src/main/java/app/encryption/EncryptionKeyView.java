/*
 * Display callbacks for the encryption key screen: loading, progress, empty, error and message
 * states, navigation back and the user's role.
 */
package app.encryption;

public interface EncryptionKeyView {
    void hideLoading();

    void navigateBack();

    void setUserRole(UserRole userRole);

    void showEmpty();

    void showError(String message);

    void showLoading();

    void showMessage(String message);

    void showProgress();
}
