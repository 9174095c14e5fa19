package app.checkbox;

import app.fonts.FontProvider;
import task.runner.SafeTaskRunner;

/**
 * Field injector for CheckboxDialog.
 *
 * <p>Provides static methods to inject dependencies into
 * {@link CheckboxDialog} fields.
 */
public abstract class CheckboxDialogInjector {
  /**
   * Assigns the field directly; must be called before the constructor's createDialog reads it.
   */
  public static void setScheduler(
      CheckboxDialog target,
      FontProvider value) {
    target.scheduler = value;
  }

  /**
   * Every button and checkbox handler dereferences this field, so it must be set before the dialog
   * is used.
   */
  public static void setCallbacks(
      CheckboxDialog target,
      DialogCallbacks value) {
    target.callbacks = value;
  }

  public static void setTracker(
      CheckboxDialog target, SafeTaskRunner value) {
    target.tracker = value;
  }
}
