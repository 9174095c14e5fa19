/*
 * Presents a consent prompt with keep and cancel buttons and a do-not-ask-again checkbox. Button
 * presses hand the DialogBuilder to ConsentCallbacks, and this class never dismisses the dialog
 * itself, so closing it is left to those callbacks. Checkbox toggles reach onCheckChanged.
 * Injection runs first because building reads the host runner and the font provider.
 */
package app.dialog2;

import com.belnonex.evmelix.R;
import android.content.Context;

import app.di2.AppComponent;
import app.fonts.FontProvider;
import app.lifecycle2.ValueConsumer;
import app.text2.ResourceText;
import app.upload.config.DialogBuilder;
import task.runner.SafeTaskRunner;

public class ConsentDialogPresenter
 {
  FontProvider schedulers;
  SafeTaskRunner host;
  private final DialogBuilder dialog;

  public ConsentDialogPresenter(Context context, ConsentCallbacks callback)
   {
    AppComponent.from(context).injectConsentDialogPresenter(this);
    dialog = buildDialog(context, callback);
   }

  private DialogBuilder buildDialog(Context context, ConsentCallbacks callback)
   {
    ConsentDialogPresenter self = this;
    // The checkbox view is produced by a supplier, so it is created only when DialogBuilder
    // invokes that supplier, not while the dialog is built here.
    return DialogBuilder
     .builder(host)
     .setMessage(createButton(context, R.string.favorites_consent_message))
     .setPositiveButton(createButton(context, R.string.favorites_consent_keep), callback::onPositive)
     .setNegativeButton(createButton(context, R.string.favorites_consent_cancel), notifier -> callback.onNegative(notifier))
     .setButtonColor(R.color.favorites_consent_button)
     .setTypeface(schedulers.getBoldItalic())
     .setCustomView(() -> self.createCheckBoxDialog(context, callback))
     .setCancelable(false)
     .build(context);
   }

  private DoNotAskAgainView createCheckBoxView(Context context, ValueConsumer callback)
   {
    var dialog = new DoNotAskAgainView(context);
    dialog.setOnCheckAction(callback);
    return dialog;
   }

  private ResourceText createButton(Context context, int textId)
   {
    return new ResourceText(context, textId);
   }

  private DoNotAskAgainView createCheckBoxDialog(Context context, ConsentCallbacks callback)
   {
    // The cast unboxes the consumer's value, so it must arrive as a Boolean; DoNotAskAgainView
    // passes the CheckBox's checked flag.
    return createCheckBoxView(context, value -> callback.onCheckChanged((boolean) value));
   }

  public void show()
   {
    dialog.show();
   }

  public interface ConsentCallbacks
   {
    void onPositive(DialogBuilder notifier);

    void onNegative(DialogBuilder notifier);

    void onCheckChanged(boolean value);
   }
 }
