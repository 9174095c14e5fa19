/*
 * Assigns the event callback that a PasswordEntryPresenter reports its button and checkbox use to.
 */
package app.scan;

import ui.callback.SelectionCallback;

public abstract class PresenterBinder {
    public static void bindCallbacks(PasswordEntryPresenter presenter, SelectionCallback callbacks) {
        presenter.dialog = callbacks;
    }
}
