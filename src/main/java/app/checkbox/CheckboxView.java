package app.checkbox;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.IdGroupThree;
import app.resources.IdGroupTwo;
import app.text2.Text;
import app.upload.config.StatefulView;

/**
 * A layout holding a {@link CheckBox} whose state can be saved and restored.
 */
public class CheckboxView extends ConstraintLayout implements StatefulView {
  /**
   * Key for the checked flag in the state Bundle; saveState and restoreState must use the same
   * key.
   */
  private final String stateKey = "CHECKBOX_STATE_KEY";

  private CheckBox checkBox;

  /**
   * Constructor without attributes.
   *
   * @param context       The {@link Context} to use.
   */
  public CheckboxView(final Context context, final Text isChecked, final Text text) {
    this(context, null /*attrs*/, isChecked, text, null /*helpText*/);
  }

  /**
   * Constructor.
   *
   * @param context       The {@link Context} to use.
   * @param attrs         The {@link AttributeSet}.
   */
  public CheckboxView(final Context context, final AttributeSet attrs, final Text isChecked, final Text text,
      final Text helpText) {
    super(context, attrs);
    // Inflation must precede bindViews, which looks up the checkbox inside the inflated layout.
    View.inflate(context, IdGroupThree.id, this);
    bindViews(isChecked, text, helpText);
  }

  /**
   * Binds the checkbox view; the texts are not used.
   */
  private void bindViews(final Text ignored1, final Text ignored2, final Text ignored3) {
    // checkBox stays null if the layout lacks this id, and every accessor below then fails.
    checkBox = findViewById(IdGroupTwo.id);
  }

  @Override
  public Bundle saveState() {
    final Bundle savedState = new Bundle();
    savedState.putBoolean(stateKey, getCheckboxState());
    return savedState;
  }

  @Override
  public void restoreState(final Bundle savedState) {
    // A Bundle without the key leaves the current state unchanged instead of forcing false.
    if (savedState.containsKey(stateKey)) {
      setCheckboxState(savedState.getBoolean(stateKey, false));
    }
  }

  /**
   * @return The {@link CheckboxView}'s Checkbox state as a {@code boolean}
   * value.
   */
  public final boolean getCheckboxState() {
    return checkBox.isChecked();
  }

  /**
   * @param isSelected The {@link CheckboxView}'s Checkbox state as a {@code
   *                   boolean} value.
   */
  public final void setCheckboxState(final boolean isSelected) {
    checkBox.setChecked(isSelected);
  }

  /**
   * Sets a callback to be invoked when the checked state of this button changes.
   */
  public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    // The listener is attached to the inner CheckBox, so the button passed to it is that CheckBox.
    checkBox.setOnCheckedChangeListener(listener);

  }
}
