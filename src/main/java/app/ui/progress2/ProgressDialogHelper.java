/*
 * Keeps at most one progress dialog per helper: each show replaces any dialog still showing with a
 * new SafeProgressDialog, and dismissProgress closes the current one.
 */
package app.ui.progress2;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class ProgressDialogHelper {
    private ProgressDialog dialog;

    private void showProgress(Activity activity, String message) {
        if (isProgressShowing()) {
            dismissProgress();
        }
        // Skipped when the activity is finishing or destroyed; the field then still refers to the
        // previous dialog.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog = new SafeProgressDialog(activity);
            dialog.setTitle("");
            dialog.setMessage(message);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public boolean isProgressShowing() {
        Dialog progressDialog = dialog;
        return progressDialog != null && progressDialog.isShowing();
    }

    public void showProgressFromResource(Activity activity, int resId) {
        showProgress(activity, activity.getString(resId));
    }

    public void showProgressMessage(Activity activity, String message) {
        showProgress(activity, message);
    }

    /**
     * The field is not cleared, so after a dismiss isProgressShowing relies on isShowing.
     */
    public void dismissProgress() {
        Dialog progressDialog = dialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
