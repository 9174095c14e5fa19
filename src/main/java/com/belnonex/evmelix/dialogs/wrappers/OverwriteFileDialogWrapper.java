/*
 * Builds a non-cancelable stylized dialog for one existing file and turns the user's choice into a
 * call on the OverwriteCancelListener. Both buttons dismiss the dialog first and then report
 * whether the "apply to all" check box was ticked. The check box is added only when showApplyToAll
 * is set.
 */
package com.belnonex.evmelix.dialogs.wrappers;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.dialogs.stylized.localized.StringResLocalizedStrategy;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dialogs.stylized.SavingStateView;
import com.belnonex.evmelix.dialogs.stylized.StylizedDialog;
import com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.OverwriteCancelListener;

import javax.inject.Inject;

/**
 * Asks whether a file that already exists may be overwritten; with other files waiting it also
 * offers to apply the answer to all of them.
 */
public class OverwriteFileDialogWrapper {

    @Inject
    ICustomFonts customFonts;
    @Inject
    TryCatchExceptionHandler tryCatchExceptionHandler;

    private final StylizedDialog<ApplyToAllView> dialog;
    private final OverwriteCancelListener listener;

    public OverwriteFileDialogWrapper(Context context, String fileName, OverwriteCancelListener listener,
                                      boolean showApplyToAll) {
        // Injection must come first, because createDialog reads customFonts and
        // tryCatchExceptionHandler.
        ApplicationComponent.from(context).inject(this);
        this.listener = listener;
        this.dialog = createDialog(context, fileName, showApplyToAll);
    }

    private StylizedDialog<ApplyToAllView> createDialog(Context context, String fileName, boolean showApplyToAll) {
        // Not cancelable, so only the two buttons can close the dialog, and the listener always
        // hears an answer.
        StylizedDialog.Builder<ApplyToAllView> builder = StylizedDialog.<ApplyToAllView>newBuilder(tryCatchExceptionHandler)
                .setTitle(new StringResLocalizedStrategy(context, R.string.overwrite_file_title))
                .setMessage(() -> context.getString(R.string.overwrite_file_message, fileName))
                .setPositiveButton(new StringResLocalizedStrategy(context, R.string.overwrite_btn_title), stylizedDialog -> {
                    // Dismissing before the callback closes this dialog before the listener may
                    // open the next one.
                    stylizedDialog.dismiss();
                    // The check box still holds its state after the dismiss, so the choice is read
                    // here.
                    listener.onOverwriteClicked(isApplyToAll());
                })
                .setNegativeButton(new StringResLocalizedStrategy(context, R.string.cancel_btn_title), stylizedDialog -> {
                    stylizedDialog.dismiss();
                    listener.onCancelClicked(isApplyToAll());
                })
                .setButtonsTextColor(R.color.accent_color)
                .setTypeface(customFonts.getMainRegularFont())
                .setCancelable(false);
        if (showApplyToAll) {
            // Reassigned because setCustomView returns the builder with its view type set.
            builder = builder.setCustomView(() -> new ApplyToAllView(context));
        }
        return builder.build(context);
    }

    /**
     * Without the check box the answer applies to this file alone.
     */
    private boolean isApplyToAll() {
        return dialog.getCustomView() != null && dialog.getCustomView().isChecked();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The "apply to all" check box.
     */
    static class ApplyToAllView extends CheckBox implements SavingStateView {
        private static final String CHECKED = "checked";

        ApplyToAllView(Context context) {
            super(context);
            setText(R.string.overwrite_apply_to_all);
        }

        @Override
        public Bundle createSavedState() {
            Bundle bundle = new Bundle();
            bundle.putBoolean(CHECKED, isChecked());
            return bundle;
        }

        @Override
        public void restoreSavedState(Bundle savedState) {
            // A bundle without the key restores the check box unticked, since getBoolean defaults
            // to false.
            setChecked(savedState.getBoolean(CHECKED));
        }
    }
}
