package app.dialog2;

import android.content.Context;

import app.di2.AppComponent;
import app.fonts.FontProvider;
import app.lifecycle2.Releasable;
import app.text2.ResourceText;
import app.upload.config.DialogBuilder;
import task.runner.SafeTaskRunner;

/**
 * Dialog with one positive button; the callback is released before the dialog is dismissed.
 */
public class AlertDialogPresenter
 {
  FontProvider schedulers;
  SafeTaskRunner host;
  private final DialogBuilder dialog;

  public AlertDialogPresenter(Context context, Releasable callback)
   {
    // Injection must run first, because the builder below reads host and schedulers.
    AppComponent.from(context).injectAlertDialogPresenter(this);
    dialog = DialogBuilder
     .builder(host)
     .setTitle(new ResourceText(context, 2131886536))
     .setMessage(new ResourceText(context, 2131886513))
     .setPositiveButton(new ResourceText(context, 2131887668), buttonNotifier -> onPositive(callback, buttonNotifier))
     .setButtonColor(2131101069)
     .setTypeface(schedulers.getBoldItalic())
     .build(context);
   }

  private static void onPositive(Releasable callback, DialogBuilder notifier)
   {
    callback.release();
    notifier.dismiss();
   }

  public final void show()
   {
    dialog.show();
   }
 }
