package app.checkbox;

import android.content.Context;

import app.lifecycle2.Releasable;
import app.resources.IdGroupOne;
import app.text2.PlainText;
import app.text2.ResourceText;
import app.text2.Text;
import app.upload.config.DialogBuilder;

import task.runner.SafeTaskRunner;

/**
 * Class to create a generic 'yes-no' dialog.
 */
public class ButtonPairDialog {
  private final DialogBuilder dialog;

  /**
   * Constructor taking all texts as resource ids.
   *
   * @param context       The {@link Context} to use.
   * @param tracker       The {@link SafeTaskRunner} to use.
   * @param title         The dialog title resource.
   * @param question      The dialog question resource.
   * @param yesButtonText The 'yes' button text resource.
   * @param noButtonText  The 'no' button text resource.
   * @param yesReleasable The {@link Releasable} to run when the 'yes' button is clicked.
   * @param noReleasable  The {@link Releasable} to run when the 'no' button is clicked.
   */
  public ButtonPairDialog(final Context context, final SafeTaskRunner tracker, final int title, final int question,
      final int yesButtonText, final int noButtonText, final Releasable yesReleasable,
      final Releasable noReleasable) {
    // Resource-id texts use IdGroupOne.firstId as the dialog id.
    dialog =
        buildDialog(context, tracker, new ResourceText(context, title), new ResourceText(context, question),
            new ResourceText(context, yesButtonText), new ResourceText(context, noButtonText), yesReleasable,
            noReleasable, IdGroupOne.firstId);
  }

  /**
   * Constructor.
   *
   * @param context       The {@link Context} to use.
   * @param tracker       The {@link SafeTaskRunner} to use.
   * @param title         The dialog title.
   * @param question      The dialog question.
   * @param yesButtonText The 'yes' button text.
   * @param noButtonText  The 'no' button text.
   * @param yesReleasable The {@link Releasable} to run when the 'yes' button is clicked.
   * @param noReleasable  The {@link Releasable} to run when the 'no' button is clicked.
   */
  public ButtonPairDialog(final Context context, final SafeTaskRunner tracker, final String title, final String question,
      final int yesButtonText, final int noButtonText, final Releasable yesReleasable,
      final Releasable noReleasable) {
    // Delegates with IdGroupOne.firstId, matching the resource-id constructor.
    this(context, tracker, title, question, yesButtonText, noButtonText, yesReleasable, noReleasable,
        IdGroupOne.firstId);
  }

  /**
   * Creates a {@link ButtonPairDialog}.
   *
   * @param context       The {@link Context} to use.
   * @param tracker       The {@link SafeTaskRunner} to use.
   * @param title         The dialog title.
   * @param question      The dialog question.
   * @param yesButtonText The 'yes' button text.
   * @param noButtonText  The 'no' button text.
   * @param yesReleasable The {@link Releasable} to run when the 'yes' button is clicked.
   * @param noReleasable  The {@link Releasable} to run when the 'no' button is clicked.
   * @param dialogId      The dialog id.
   */
  public ButtonPairDialog(final Context context, final SafeTaskRunner tracker, final String title, final String question,
      final int yesButtonText, final int noButtonText, final Releasable yesReleasable,
      final Releasable noReleasable, final int dialogId) {
    // Title and question are wrapped as literal text, while button labels stay resource ids.
    dialog =
        buildDialog(context, tracker, new PlainText(title), new PlainText(question),
            new ResourceText(context, yesButtonText), new ResourceText(context, noButtonText), yesReleasable,
            noReleasable, dialogId);
  }

  /**
   * Builds the {@link DialogBuilder}.
   *
   * @param context        The {@link Context} to use.
   * @param tracker        The {@link SafeTaskRunner} to use.
   * @param title          The title of the {@link DialogBuilder}.
   * @param question       The text of the {@link DialogBuilder}.
   * @param yesButtonText  The text for the positive button.
   * @param noButtonText   The text for the negative button.
   * @param yesReleasable  The {@link Releasable} to be run when the positive button is clicked.
   * @param noReleasable   The {@link Releasable} to be run when the negative button is clicked.
   * @param dialogId       The dialog id.
   */
  private DialogBuilder buildDialog(final Context context, final SafeTaskRunner tracker, final Text title,
      final Text question, final Text yesButtonText, final Text noButtonText, final Releasable yesReleasable,
      final Releasable noReleasable, final int dialogId) {
    // Not cancelable, so the dialog closes only through one of the two buttons, each running its
    // Releasable first.
    return DialogBuilder
        .builder(tracker)
        .title(title)
        .message(question)
        .positiveButton(yesButtonText,
            dialog -> onPositiveClick(yesReleasable, dialog))
        .negativeButton(noButtonText,
            dialog -> onNegativeClick(noReleasable, dialog))
        .dialogId(dialogId)
        .cancelable(false)
        .build(context);
  }

  /**
   * Runs the given {@link Releasable} and dismisses the dialog.
   *
   * @param releasable The {@link Releasable} to run when the positive button is
   *            clicked.
   * @param dialog     The button's {@link DialogBuilder}.
   */
  private static void onPositiveClick(final Releasable releasable, final DialogBuilder dialog) {
    // Run the injected Releasable.
    releasable.release();
    dialog.dismiss();
  }

  /**
   * Runs the given {@link Releasable} and dismisses the dialog.
   *
   * @param releasable The {@link Releasable} to run when the negative button
   *            is clicked.
   * @param dialog     The button's {@link DialogBuilder}.
   */
  private static void onNegativeClick(final Releasable releasable, final DialogBuilder dialog) {
    // Run the injected Releasable.
    releasable.release();
    dialog.dismiss();
  }

  /**
   * Shows the {@link DialogBuilder}.
   */
  public final void show() {
    dialog.show();
  }

  /**
   * Dismisses the {@link DialogBuilder}.
   */
  public final void dismiss() {
    dialog.dismiss();
  }
}
