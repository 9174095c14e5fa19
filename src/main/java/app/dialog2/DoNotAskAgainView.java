/*
 * Inflates a layout holding a single checkbox and exposes its state through StatefulView. It saves
 * the state into a Bundle under a fixed key and restores it from one. A ValueConsumer can be
 * attached to receive each checked change.
 */
package app.dialog2;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.lifecycle2.ValueConsumer;
import app.upload.config.StatefulView;

public class DoNotAskAgainView extends ConstraintLayout implements StatefulView
 {
  private final String doNotAskAgainKey = "DO_NOT_ASK_AGAIN_CHECKBOX_STATE_KEY";
  private final CheckBox checkBox;

  public DoNotAskAgainView(Context context)
   {
    super(context);
    View.inflate(context, R.layout.view_do_not_ask_again, this);
    checkBox = ((CheckBox) (findViewById(R.id.do_not_ask_again_check_box)));
   }

  private static void dispatchCheck(ValueConsumer callback, CompoundButton buttonView, boolean isChecked)
   {
    callback.accept(isChecked);
   }

  private boolean getCheckBoxState()
   {
    return checkBox.isChecked();
   }

  @Override
  public Bundle saveState()
   {
    Bundle state = new Bundle();
    state.putBoolean(doNotAskAgainKey, getCheckBoxState());
    return state;
   }

  @Override
  public void restoreState(Bundle state)
   {
    // A bundle without the key leaves the current state untouched instead of clearing it.
    if (state.containsKey(doNotAskAgainKey))
     {
      setCheckBoxState(state.getBoolean(doNotAskAgainKey, false));
     }
   }

  public final void setCheckBoxState(boolean value)
   {
    // CheckBox fires its change listener when the value actually changes, so restoring state after
    // setOnCheckAction also notifies the consumer.
    checkBox.setChecked(value);
   }

  public final void setOnCheckAction(ValueConsumer callback)
   {
    // Replaces any earlier listener, since the checkbox keeps only one.
    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      dispatchCheck(callback, buttonView, isChecked);
    });
   }
 }
