package app.dialog2;

import android.content.Context;

import app.text2.ResourceText;
import app.upload.config.DialogBuilder;
import task.runner.SafeTaskRunner;

/**
 * Two-button dialog that dismisses itself before notifying the callback in every case.
 */
public class ConfirmDialog
 {
  private final DialogBuilder dialog;

  public ConfirmDialog(Context context, SafeTaskRunner host, ConfirmDialogCallbacks callback)
   {
    dialog = DialogBuilder
     .builder(host)
     .setMessage(new ResourceText(context, 2131887023))
     .setPositiveButton(new ResourceText(context, 2131888323), notifier -> onSecondary(callback, notifier))
     .setNegativeButton(new ResourceText(context, 2131887012), notifier -> onPrimary(callback, notifier))
     .setButtonColor(2131099673)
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
