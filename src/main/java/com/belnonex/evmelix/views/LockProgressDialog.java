/*
 * Shows at most one indeterminate, non-cancellable progress dialog over an activity, and dismisses
 * it on stop. The deprecated start first turns a ProgressBarType into message text.
 */
package com.belnonex.evmelix.views;

import android.app.Activity;
import android.app.ProgressDialog;

import com.belnonex.evmelix.dialogs.SafeProgressDialog;
import com.belnonex.evmelix.views.progress_bar_type.ProgressBarType;
import com.belnonex.evmelix.views.progress_bar_type.transformation.ProgressBarTypeToMessageTransformation;

public class LockProgressDialog {
    private ProgressDialog dialog;

    @Deprecated
    public void start(Activity activity, ProgressBarType progressBarType) {
        String messageText = new ProgressBarTypeToMessageTransformation(activity).transform(progressBarType);
        showProgressDialog(activity, messageText);
    }

    public void start(Activity activity, String message) {
        showProgressDialog(activity, message);
    }

    private void showProgressDialog(Activity activity, String message) {
        // Dismisses the current dialog before replacing the reference, so two dialogs never stack.
        if (isShowing())
            stop();

        // For a finishing or destroyed activity nothing is shown, and the field keeps the
        // previous, already dismissed dialog.
        if(activity.isFinishing() || activity.isDestroyed())
            return;
        dialog = new SafeProgressDialog(activity);
        dialog.setTitle("");
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
    }

    public boolean isShowing() {
        return (dialog != null) && dialog.isShowing();
    }

    /**
     * The reference is kept after dismissing, which is why isShowing checks both null and the
     * dialog's own state.
     */
    public void stop() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
