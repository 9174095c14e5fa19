/*
 * Shows a two-button dialog whose message is the plural text for a file count, and reports the
 * user's answer to a SelectionCallback. show first reports a selection with a fresh state built
 * from the context, then opens the dialog. The OK button reports a positive choice and then
 * releases the first Releasable. The close button reports a negative choice and then releases the
 * second. Each report builds its own state from the context.
 */
package app.dialogs;


import com.belnonex.evmelix.R;
import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.checkbox.ButtonPairDialog;
import app.lifecycle2.Releasable;
import query.attributes.AndroidEnvironment;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

import android.content.Context;

public abstract class TransferChoiceDialogs {
    private static String quantityText(Context context, int count) {
        // The count both picks the plural form and is the number looked up by the resource system.
        return context.getResources().getQuantityString(R.plurals.transfering_files, count);
    }

    private static ScreenState buildOptions(Context context) {
        return new ScreenState.Builder()
                .setParamsProvider(new AndroidEnvironment(context));
    }

    private static void applyFirstChoice(SelectionCallback selectionCallback,
                                         Context context, Releasable releasable) {
        // The callback is updated before release, so it sees the choice while the first resource
        // is still held.
        selectionCallback.update(buildOptions(context),
                new UseCase.PositiveChoice());
        releasable.release();
    }

    private static void applySecondChoice(SelectionCallback selectionCallback,
                                          Context context, Releasable releasable) {
        // Same order as the positive path, but with a negative choice and the second Releasable.
        selectionCallback.update(buildOptions(context),
                new UseCase.NegativeChoice());
        releasable.release();
    }

    public static void show(Context context,
                            SafeTaskRunner taskRunner,
                            SelectionCallback selectionCallback,
                            int count,
                            Releasable first,
                            Releasable second) {
        // The selection is reported before the dialog appears, so the callback hears of it even if
        // neither button is ever pressed.
        selectionCallback.select(buildOptions(context));
        new ButtonPairDialog(context, taskRunner, "", quantityText(context, count),
                R.string.ok_btn_title, R.string.folder_selection_close,
                () -> applyFirstChoice(selectionCallback, context, first),
                () -> applySecondChoice(selectionCallback, context, second)
        ).show();
    }
}
