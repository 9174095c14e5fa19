/*
 * View contract that exposes state as an Observable and shows either an error or a result with two
 * flags and a message.
 */
package app.view;

import io.reactivex.rxjava3.core.Observable;
public interface ResultView {
    Observable getState();
    void onDestroy();
    void showError(Throwable throwable);
    void showResult(boolean first, boolean second, String message);
}
