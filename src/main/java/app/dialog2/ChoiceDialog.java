/*
 * Offers a two-item list for the passcode setting, deactivate first and change second, and maps
 * the tapped index to a ChoiceCallbacks method. The SafeTaskRunner, stored in the field named
 * listener, is injected before the builder reads it. Every click closes the dialog, including
 * unexpected indexes, which are only logged.
 */
package app.dialog2;

import com.belnonex.evmelix.R;
import android.content.Context;

import app.di2.AppComponent;
import app.listener2.StatusListener;
import app.log.Log2;
import app.text2.ResourceText;
import app.upload.config.DialogBuilder;
import task.runner.SafeTaskRunner;

import java.util.Arrays;

public class ChoiceDialog
 {
  /**
   * Holds the runner passed to DialogBuilder; it is filled by injection before the build.
   */
  SafeTaskRunner listener;
  private final DialogBuilder dialog;

  public ChoiceDialog(Context context, ChoiceCallbacks callback)
   {
    AppComponent.from(context).injectChoiceDialog(this);
    dialog = DialogBuilder
     .builder(listener)
     .setTitle(new ResourceText(context, R.string.protection_security_code_dialog_title))
     .setItems(Arrays.asList(new ResourceText(context, R.string.deactivate_passcode),
      new ResourceText(context, R.string.change_passcode)
     ))
     .setOnItemClickListener(
      new StatusListener()
       {
        @Override
        public void onStatusChanged(DialogBuilder source, int value)
         {
          // Indexes follow the setItems order: 0 is the deactivate entry and 1 is the change
          // entry.
          switch (value)
           {
            case 0:
               callback.onFirstChoice();
               source.dismiss();
              break;
            case 1:
               callback.onSecondChoice();
               source.dismiss();
              break;
            default:
               Log2.error(getClass().getSimpleName(), "Found unknown click");
               source.dismiss();
              break;
           }
         }
       }
    )
     .build(context);
   }

  public final void show()
   {
    dialog.show();
   }

  public interface ChoiceCallbacks
   {
    void onFirstChoice();

    void onSecondChoice();
   }
 }
