/*
 * Shows an OK/cancel prompt under the logout title with a caller-chosen message and reports each
 * outcome to the injected SelectionCallback. The constructor injects the font provider, dispatcher
 * and runner first, since the builder reads host and schedulers right away. OK and cancel each
 * send their use case, dismiss the dialog, then release their Releasable. The dismiss listener
 * separately reports a select event.
 */
package app.dialog2;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.content.DialogInterface;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.di2.AppComponent;
import app.fonts.FontProvider;
import app.lifecycle2.Releasable;
import app.text2.ResourceText;
import app.upload.config.DialogBuilder;
import query.attributes.AndroidEnvironment;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

public class RequestDialog
 {
  FontProvider schedulers;
  SelectionCallback dispatcher;
  SafeTaskRunner host;
  private final DialogBuilder dialog;

  public RequestDialog(Context context, int textId, Releasable success, Releasable failure)
   {
    AppComponent.from(context).injectRequestDialog(this);
    RequestDialog self = this;
    dialog = DialogBuilder
     .builder(host)
     .setTitle(new ResourceText(context, R.string.panel_logout))
     .setMessage(new ResourceText(context, textId))
     .setPositiveButton(new ResourceText(context, R.string.ok_btn_title), notifier -> self.onPositive(context, success, notifier))
     .setNegativeButton(new ResourceText(context, R.string.cancel_btn_title), notifier -> self.onNegative(context, failure, notifier))
     .setOnDismissListener(dialog1 -> self.onDismiss(context, dialog1))
     .setButtonColor(R.color.favorites_consent_button)
     .setTypeface(schedulers.getBoldItalic())
     .setCancelable(false)
     .build(context);
   }

  /**
   * Built anew for every event from an AndroidEnvironment over the given context, rather than kept
   * in a field.
   */
  private ScreenState buildRequest(Context context)
   {
    return new ScreenState.Builder().setParamsProvider(new AndroidEnvironment(context));
   }

  private void onPositive(Context context, Releasable success, DialogBuilder notifier)
   {
    dispatcher.update(buildRequest(context), new UseCase.RequestConfirmed());
    notifier.dismiss();
    success.release();
   }

  private void onNegative(Context context, Releasable failure, DialogBuilder notifier)
   {
    dispatcher.update(buildRequest(context), new UseCase.RequestCancelled());
    notifier.dismiss();
    failure.release();
   }

  private void onDismiss(Context context, DialogInterface  dialog)
   {
    // Reports through select rather than update, with no use case attached.
    dispatcher.select(buildRequest(context));
   }

  public final void show()
   {
    dialog.show();
   }
 }
