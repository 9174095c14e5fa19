package app.checkbox;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import app.fonts.FontProvider;
import locator.ComponentAccessor;
import app.resources.IdGroupOne;
import app.resources.StringIds;
import app.text2.FormattedText;
import app.text2.PlainText;
import app.text2.ResourceText;
import app.upload.config.DialogBuilder;
import tasks.ResultSink;
import task.runner.SafeTaskRunner;

/**
 * A confirmation dialog with an optional checkbox whose state is passed to a {@link ResultSink}.
 */
public class CheckboxDialog {
  FontProvider scheduler; // Injected.
  SafeTaskRunner tracker; // Injected.

  private final DialogBuilder dialog;
  private final ResultSink config;
  DialogCallbacks callbacks; // Injected.

  public CheckboxDialog(final Context context, final String text, final ResultSink config,
      final boolean shouldUseDarkMode) {
    // Inject dependencies.
    ComponentAccessor.getFrom(context).addTransferListener(this);

    this.config = config;
    this.dialog = createDialog(context, text, shouldUseDarkMode);
  }

  /**
   * Creates a new {@link DialogBuilder}.
   *
   * @param context        The {@link Context} to use.
   * @param text           The text inserted into the message.
   * @param useDarkMode    {@code true} to build the dialog without the checkbox view.
   * @return The created {@link DialogBuilder}.
   */
  private DialogBuilder createDialog(final Context context, final String text, final boolean useDarkMode) {
    final DialogBuilder.Builder builder = DialogBuilder.builder(tracker);

    builder
        .message(new FormattedText(context, StringIds.checkboxMessage, StringIds.checkboxDetail, text))
        .positiveButton(new ResourceText(context, StringIds.checkboxPositiveButton),
            dialog -> onPositiveClicked(dialog))
        .negativeButton(new ResourceText(context, StringIds.checkboxNegativeButton),
            dialog -> onNegativeClicked(dialog))
        .onDismiss(dialogInterface -> onDismissed(dialogInterface))
        .dialogId(IdGroupOne.secondId)
        .typeface(scheduler.getBoldItalic())
        .cancelable(false);

    // Add the checkbox view unless the caller opted out.
    if (!useDarkMode) {
      // The view is created lazily through a supplier; with useDarkMode true there is no custom
      // view and isChecked reports false.
      builder.customView(() -> createCheckboxViewProvider(context));
    }

    return builder.build(context);
  }

  /**
   * Creates a {@link CheckboxView} that reports checked changes to the callbacks.
   *
   * @param context The {@link Context} to use.
   * @return The created {@link CheckboxView}.
   */
  private CheckboxView createCheckboxView(final Context context) {
    // Create a CheckboxView.
    final CheckboxView checkboxView = new CheckboxView(context, new PlainText(""), new ResourceText(context, 0));

    checkboxView.setOnCheckedChangeListener((button, isChecked) -> onCheckedChanged(button, isChecked));
    return checkboxView;
  }

  /**
   * Returns the checkbox state based on whether a custom view was provided.
   * @param dialog The {@link DialogBuilder} to inspect for a custom view.
   */
  private boolean isChecked(final DialogBuilder dialog) {
    // Without a custom view, or with a view of another type, the checkbox state counts as false.
    if (!dialog.hasCustomView()) {
      // No custom view, so there is no checkbox.
      return false;
    }

    final View container = dialog.getCustomView();

    if (container instanceof CheckboxView) {
      return ((CheckboxView) container).getCheckboxState();
    }

    return false;
  }

  private void onPositiveClicked(final DialogBuilder dialog) {
    // Invoke the callback.
    callbacks.onConfirm();

    // Pass the checkbox state to the result sink.
    final boolean result = isChecked(dialog);
    // Confirm passes the state via addResult, whereas cancel uses complete.
    config.addResult(result);

    dialog.dismiss();
  }

  private void onNegativeClicked(final DialogBuilder dialog) {
    // Invoke the callback.
    callbacks.onCancel();

    // Pass the checkbox state to the result sink.
    final boolean result = isChecked(dialog);
    // Cancel ends the sink with complete, unlike confirm's addResult.
    config.complete(result);

    dialog.dismiss();
  }

  private void onDismissed(final DialogInterface dialogInterface) {
    callbacks.onDismiss();
  }

  private CheckboxView createCheckboxViewProvider(final Context context) {
    return createCheckboxView(context);
  }

  /**
   * Handles checked changes on the CheckboxView.
   */
  private void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
    callbacks.onCheckedChanged(isChecked);
  }

  /**
   * Shows the dialog.
   *
   * @return the shown {@link DialogBuilder}.
   */
  public final DialogBuilder getDialog() {
    // Each call shows the same dialog again and returns it.
    dialog.show();
    return dialog;
  }
}
