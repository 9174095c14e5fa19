/*
 * Joins ScreenPresenter and TaskListener and adds four no-argument calls: showLoading, close,
 * refresh and showError.
 */
package app.filter11;

import app.activity3.ScreenPresenter;
import app.task2.TaskListener;

public interface FilterScreenView extends ScreenPresenter, TaskListener {
    void showLoading();

    void close();

    void refresh();

    void showError();
}
