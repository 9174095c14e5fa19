/*
 * ProgressDialog whose show and dismiss are handed to a SafeTaskRunner and dropped when the
 * context has no live activity. The constructor registers the dialog through addFileListener on
 * the object ComponentAccessor returns for the context.
 */
package app.ui.progress2;

import task.runner.SafeTaskRunner;

import locator.ComponentAccessor;

import app.display2.ContextUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public final class SafeProgressDialog extends ProgressDialog {
    /**
     * Set through ProgressDialogInjector; if show or dismiss is called before it is set, they
     * throw NullPointerException once the activity check passes.
     */
    SafeTaskRunner presenter;

    public SafeProgressDialog(Context context) {
        super(context);
        ComponentAccessor.getFrom(context).addFileListener(this);
    }

    /**
     * Calls the ProgressDialog version directly, so the lambda does not re-enter the overridden
     * dismiss.
     */
    private void dismissSuper() {
        super.dismiss();
    }

    private void showSuper() {
        super.show();
    }

    // The real dismiss/show only runs through the task runner while the owning activity is alive.
    @Override
    public void dismiss() {
        if (isShowing()) {
            Activity activity = ContextUtils.getActivity(getContext());
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                SafeProgressDialog dialog = this;
                presenter.run(() -> dialog.dismissSuper());
            }
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            Activity activity = ContextUtils.getActivity(getContext());
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                SafeProgressDialog dialog = this;
                presenter.run(() -> dialog.showSuper());
            }
        }
    }
}
