/*
 * Asks whether to download or stream and forwards the answer to ConfirmDialogCallbacks, dismissing
 * before the callback in both cases. It takes its runner as a constructor argument, so it needs no
 * injection step.
 */
package app.dialog2;

import com.belnonex.evmelix.R;
import android.content.Context;

import app.text2.ResourceText;
import app.upload.config.DialogBuilder;
import task.runner.SafeTaskRunner;

public class ConfirmDialog
 {
  private final DialogBuilder dialog;

  public ConfirmDialog(Context context, SafeTaskRunner host, ConfirmDialogCallbacks callback)
   {
    // The stream button, set as positive, calls onCancel through onSecondary. The download button,
    // set as negative, calls onConfirm through onPrimary.
    dialog = DialogBuilder
     .builder(host)
     .setMessage(new ResourceText(context, R.string.download_or_stream))
     .setPositiveButton(new ResourceText(context, R.string.stream), notifier -> onSecondary(callback, notifier))
     .setNegativeButton(new ResourceText(context, R.string.download), notifier -> onPrimary(callback, notifier))
     .setButtonColor(R.color.accent_color)
     .build(context);
   }

  private static void onSecondary(ConfirmDialogCallbacks callback, DialogBuilder notifier)
   {
    notifier.dismiss();
    callback.onCancel();
   }

  private static void onPrimary(ConfirmDialogCallbacks callback, DialogBuilder notifier)
   {
    notifier.dismiss();
    callback.onConfirm();
   }

  public void show()
   {
    dialog.show();
   }

  public interface ConfirmDialogCallbacks
   {
    void onConfirm();

    void onCancel();
   }
 }
