/*
 * Lifecycle and redirect hooks that a view forwards to its authorization presenter.
 */
package app.auth3;

public interface AuthLifecycle {

    void resume();

    void pause();

    void stop();

    void handleRedirect(String url);

    void onCreate();

    void onDestroy();
}
