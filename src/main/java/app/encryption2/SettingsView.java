/*
 * View contract that shows or hides a progress indicator and displays a text message.
 */
package app.encryption2;

public interface SettingsView {
    void showProgress();
    void hideProgress();
    void showMessage(String text);
}
