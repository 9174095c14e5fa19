/*
 * Receives the three outcomes of a consent prompt: accept, dismiss or deny.
 */
package app.webview;

public interface ConsentListener {

    void accept();

    void dismiss();

    void deny();
}
