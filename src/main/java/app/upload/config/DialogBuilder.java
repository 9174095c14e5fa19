package app.upload.config;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.text2.Text;
import task.runner.SafeTaskRunner;

/**
 * A built alert dialog: title, message, up to two buttons and whether a back press or an outside
 * touch may close it. Button clicks run through the given SafeTaskRunner, so a failing listener is
 * reported instead of crashing the app. Made with {@link #builder(SafeTaskRunner)}.
 */
public final class DialogBuilder {

    /**
     * Called when a button of the dialog is clicked; gets the dialog, e.g. to dismiss it.
     */
    public interface ButtonListener {
        void onClick(DialogBuilder dialog);
    }

    private final AlertDialog dialog;
    private final int dialogId;

    private DialogBuilder(Context context, Builder builder) {
        this.dialogId = builder.dialogId;
        AlertDialog.Builder alert = new AlertDialog.Builder(context).setCancelable(builder.cancelable);
        if (builder.title != null) {
            alert.setTitle(builder.title.getText());
        }
        if (builder.message != null) {
            alert.setMessage(builder.message.getText());
        }
        if (builder.positiveText != null) {
            final ButtonListener listener = builder.positiveListener;
            final SafeTaskRunner runner = builder.runner;
            alert.setPositiveButton(builder.positiveText.getText(),
                (d, which) -> runner.run(() -> listener.onClick(this)));
        }
        if (builder.negativeText != null) {
            final ButtonListener listener = builder.negativeListener;
            final SafeTaskRunner runner = builder.runner;
            alert.setNegativeButton(builder.negativeText.getText(),
                (d, which) -> runner.run(() -> listener.onClick(this)));
        }
        this.dialog = alert.create();
    }

    public static Builder builder(SafeTaskRunner runner) {
        return new Builder(runner);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public int getDialogId() {
        return dialogId;
    }

    /**
     * Collects the parts of the dialog; {@link #build(Context)} makes it (not yet shown).
     */
    public static final class Builder {
        private final SafeTaskRunner runner;
        private Text title;
        private Text message;
        private Text positiveText;
        private ButtonListener positiveListener;
        private Text negativeText;
        private ButtonListener negativeListener;
        private int dialogId;
        private boolean cancelable = true;

        private Builder(SafeTaskRunner runner) {
            this.runner = runner;
        }

        public Builder title(Text title) {
            this.title = title;
            return this;
        }

        public Builder message(Text message) {
            this.message = message;
            return this;
        }

        public Builder positiveButton(Text text, ButtonListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder negativeButton(Text text, ButtonListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder dialogId(int dialogId) {
            this.dialogId = dialogId;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder build(Context context) {
            return new DialogBuilder(context, this);
        }
    }
}
