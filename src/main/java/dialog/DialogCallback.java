/*
 * Callback pair invoked on confirmation or on cancellation.
 */
package dialog;

public interface DialogCallback {
  void onConfirm();

  void onCancel();
}
