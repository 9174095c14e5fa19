/*
 * Builds and holds a two-button stylized dialog whose title and message come either from string
 * resource IDs or from ready-made strings, while both button labels always come from resource IDs.
 * Each constructor wraps its text inputs in localized-text strategies and passes them to
 * createDialog. createDialog configures the one StylizedDialog kept for the wrapper's lifetime,
 * and show and hide then act on that same instance.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.localized.LocalizedTextStrategy;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringLocalizedStrategy;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;

public class SingleMessageDialogWrapper {
    /**
     * Built once in the constructor and reused by every show and hide call, so showing again does
     * not rebuild the texts or the handlers.
     */
    private final StylizedDialog dialog;

    public SingleMessageDialogWrapper(Context context, TryCatchExceptionHandler tryCatchExceptionHandler, int titleId, int messageId, int positiveId, int negativeId, Action positiveAction, Action negativeAction) {
        dialog = createDialog(context,
                tryCatchExceptionHandler,
                new StringResLocalizedStrategy(context, titleId),
                new StringResLocalizedStrategy(context, messageId),
                new StringResLocalizedStrategy(context, positiveId),
                new StringResLocalizedStrategy(context, negativeId),
                positiveAction,
                negativeAction);
    }

    /**
     * Gives the same dialog as the resource-ID constructor, but the title and message are used as
     * given instead of being looked up from resources.
     */
    public SingleMessageDialogWrapper(Context context, TryCatchExceptionHandler tryCatchExceptionHandler, String title, String message, int positiveId, int negativeId, Action positiveAction, Action negativeAction) {
        dialog = createDialog(context,
                tryCatchExceptionHandler,
                new StringLocalizedStrategy(title),
                new StringLocalizedStrategy(message),
                new StringResLocalizedStrategy(context, positiveId),
                new StringResLocalizedStrategy(context, negativeId),
                positiveAction,
                negativeAction);
    }

    /**
     * Both actions must be non-null. A button tap runs its action first and only then dismisses,
     * so the dialog is still open while the action runs. The buttons use the accent colour, and
     * the builder is asked for a non-cancelable dialog.
     */
    private StylizedDialog createDialog(Context context, TryCatchExceptionHandler tryCatchExceptionHandler, LocalizedTextStrategy title, LocalizedTextStrategy message, LocalizedTextStrategy positiveStrategy, LocalizedTextStrategy negativeStrategy, Action positiveAction, Action negativeAction) {
        return StylizedDialog.newBuilder(tryCatchExceptionHandler)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveStrategy, (dialog) -> {
                    positiveAction.execute();
                    dialog.dismiss();
                })
                .setNegativeButton(negativeStrategy, (dialog) -> {
                    negativeAction.execute();
                    dialog.dismiss();
                })
                .setButtonsTextColor(R.color.accent_color)
                .setCancelable(false)
                .build(context);
    }

    public final void show() {
        dialog.show();
    }

    /**
     * Dismisses the dialog rather than hiding it, the same call the button handlers make.
     */
    public final void hide() {
        dialog.dismiss();
    }
}
