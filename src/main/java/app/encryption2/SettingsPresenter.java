/*
 * Declares a presenter's start and stop hooks, a title setter and three state streams as RxJava
 * Singles.
 */
package app.encryption2;

import io.reactivex.rxjava3.core.Single;
public interface SettingsPresenter {
    void onStart();

    void onStop();

    Single getState();

    void setTitle(String title);
    Single getPrimaryState();
    Single getSecondaryState();
}
