/*
 * Sets the SafeTaskRunner that SafeProgressDialog's show and dismiss run through.
 */
package app.ui.progress2;

import task.runner.SafeTaskRunner;

public abstract class ProgressDialogInjector {
    public static void setPresenter(SafeProgressDialog safeProgressDialog, SafeTaskRunner safeTaskRunner) { safeProgressDialog.presenter = safeTaskRunner; }
}
