package app.upload.config;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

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

    /**
     * Makes the dialog's custom view when the dialog is built.
     */
    public interface ViewFactory {
        View create();
    }

    private final AlertDialog dialog;
    private final int dialogId;
    private final View customView;

    private DialogBuilder(Context context, Builder builder) {
        this.dialogId = builder.dialogId;
        this.customView = builder.customViewFactory == null ? null : builder.customViewFactory.create();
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
        if (customView != null) {
            alert.setView(customView);
        }
        if (builder.dismissListener != null) {
            alert.setOnDismissListener(builder.dismissListener);
        }
        this.dialog = alert.create();
        final Typeface typeface = builder.typeface;
        if (typeface != null) {
            dialog.setOnShowListener(d -> {
                TextView messageView = dialog.findViewById(android.R.id.message);
                if (messageView != null) {
                    messageView.setTypeface(typeface);
                }
                for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                    if (dialog.getButton(which) != null) {
                        dialog.getButton(which).setTypeface(typeface);
                    }
                }
            });
        }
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

    public boolean hasCustomView() {
        return customView != null;
    }

    public View getCustomView() {
        return customView;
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
        private Typeface typeface;
        private DialogInterface.OnDismissListener dismissListener;
        private ViewFactory customViewFactory;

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

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder onDismiss(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder customView(ViewFactory factory) {
            this.customViewFactory = factory;
            return this;
        }

        public DialogBuilder build(Context context) {
            return new DialogBuilder(context, this);
        }
    }
}
