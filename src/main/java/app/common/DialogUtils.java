/*
 * Shows a cancelable alert with Continue and Cancel buttons and runs a caller-supplied Releasable
 * when the user continues or cancels.
 */
package app.common;

import com.belnonex.evmelix.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import app.display2.ContextUtils;
import app.functional.impl.EmptyListener;
import app.lifecycle2.Releasable;
import app.log.Log2;

public abstract class DialogUtils {
    private static void onPositiveClick(Releasable releasable, DialogInterface dialog, int id) {
        releasable.release();
    }

    private static void onNegativeClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    private static void onCancel(Releasable releasable, DialogInterface dialog) {
        releasable.release();
    }

    public static void showMessage(Context context, int messageResId, Releasable onPositive) {
        showMessageWithCancel(context, messageResId, onPositive, EmptyListener.INSTANCE);
    }

    public static void showMessageWithCancel(Context context, int messageResId, Releasable onPositive, Releasable onCancel) {
        // The Cancel button calls dialog.cancel(), which fires the cancel listener set below. So
        // onCancel runs for that button as well as for back or outside-touch dismissal, while
        // Continue runs only onPositive.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(messageResId).setCancelable(true).setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton(context.getString(R.string.continue_str), (dialog, id) -> DialogUtils.onPositiveClick(onPositive, dialog, id)).setNegativeButton(context.getString(R.string.cancel), (dialog, id) -> DialogUtils.onNegativeClick(dialog, id));
        Dialog dialog = builder.create();
        dialog.setOnCancelListener(dialogInterface -> DialogUtils.onCancel(onCancel, dialogInterface));
        // On a finishing activity the dialog is only logged, never shown, so neither Releasable is
        // called.
        if (!ContextUtils.isActivityFinishing(context)) {
            dialog.show();
        } else {
            Log2.error("DialogUtils", "Trying to show dialog on activity finishing");
        }
    }
}
