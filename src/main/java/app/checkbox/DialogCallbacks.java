package app.checkbox;

/**
 * Callbacks for {@link CheckboxDialog} interactions.
 */
public interface DialogCallbacks {
  /**
   * Receives the new checked state each time the checkbox toggles.
   */
  void onCheckedChanged(boolean isChecked);

  void onConfirm();

  void onCancel();

  void onDismiss();
}
