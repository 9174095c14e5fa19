/*
 * Shows a one-button notice that a file can't be opened; pressing OK runs the caller's Releasable
 * and then closes the dialog. The font provider and task runner come from AppComponent injection.
 * The constructor runs that injection before building, because the builder reads both fields
 * immediately.
 */
package app.dialog2;

import com.belnonex.evmelix.R;
import android.content.Context;

import app.di2.AppComponent;
import app.fonts.FontProvider;
import app.lifecycle2.Releasable;
import app.text2.ResourceText;
import app.upload.config.DialogBuilder;
import task.runner.SafeTaskRunner;

public class AlertDialogPresenter
 {
  FontProvider schedulers;
  SafeTaskRunner host;
  private final DialogBuilder dialog;

  public AlertDialogPresenter(Context context, Releasable callback)
   {
    AppComponent.from(context).injectAlertDialogPresenter(this);
    dialog = DialogBuilder
     .builder(host)
     .setTitle(new ResourceText(context, R.string.cant_open_file_title))
     .setMessage(new ResourceText(context, R.string.can_not_view_file))
     .setPositiveButton(new ResourceText(context, R.string.ok_btn_title), buttonNotifier -> onPositive(callback, buttonNotifier))
     .setButtonColor(R.color.favorites_consent_button)
     .setTypeface(schedulers.getBoldItalic())
     .build(context);
   }

  private static void onPositive(Releasable callback, DialogBuilder notifier)
   {
    // The callback runs before dismissal here, the reverse of ActionSheetDialog's order.
    callback.release();
    notifier.dismiss();
   }

  public final void show()
   {
    dialog.show();
   }
 }
