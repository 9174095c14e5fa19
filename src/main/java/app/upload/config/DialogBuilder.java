/*
 * Wraps an AppCompat AlertDialog that is set up through a fluent Builder. The Builder only stores
 * parts: texts, button listeners, list items or an adapter, a custom view supplier, typeface,
 * colour and height. build(Context) hands the Builder to the private constructor, which creates
 * the AlertDialog at once. Button and list-item clicks run through the Builder's SafeTaskRunner
 * and receive this wrapper rather than the platform dialog. AlertDialog only makes its buttons
 * when shown, so styling, the positive button's enabled state and the clicks without auto-dismiss
 * are applied in an on-show listener that reads the same Builder.
 */
package app.upload.config;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.function.Supplier;

import app.listener2.StatusListener;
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
    private final View contentView;
    /**
     * Kept in a field because the button does not exist before show; onShown copies this value
     * onto the button, and setPositiveEnabled updates both.
     */
    private boolean positiveEnabled;

    private DialogBuilder(Context context, Builder builder) {
        this.dialogId = builder.dialogId;
        this.positiveEnabled = builder.positiveEnabled;
        // The supplier is called once per build, so getContentView returns exactly the view this
        // dialog shows.
        this.contentView = builder.content != null ? builder.content.get() : null;
        // cancelable defaults to true in the Builder; false keeps a back press from closing the
        // dialog.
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
            // With auto-dismiss the platform runs this handler and then closes the dialog. Without
            // auto-dismiss, onShown replaces the button's click listener, so this handler is never
            // reached.
            alert.setPositiveButton(builder.positiveText.getText(),
                (d, which) -> runner.run(() -> listener.onClick(this)));
        }
        if (builder.negativeText != null) {
            final ButtonListener listener = builder.negativeListener;
            final SafeTaskRunner runner = builder.runner;
            alert.setNegativeButton(builder.negativeText.getText(),
                (d, which) -> runner.run(() -> listener.onClick(this)));
        }
        if (builder.items != null) {
            // The labels are read from each Text once, at build time; later changes to a Text do
            // not reach the list.
            final CharSequence[] labels = new CharSequence[builder.items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = builder.items.get(i).getText();
            }
            final StatusListener listener = builder.itemListener;
            final SafeTaskRunner runner = builder.runner;
            // The handler is installed even without an item listener; a click then runs nothing.
            alert.setItems(labels, (d, which) -> {
                if (listener != null) {
                    runner.run(() -> listener.onStatusChanged(this, which));
                }
            });
        }
        if (builder.adapter != null) {
            final StatusListener listener = builder.itemListener;
            final SafeTaskRunner runner = builder.runner;
            // Unlike the items branch, a missing item listener passes null to the platform instead
            // of an empty handler.
            alert.setAdapter(builder.adapter, listener == null ? null
                : (d, which) -> runner.run(() -> listener.onStatusChanged(this, which)));
        }
        if (contentView != null) {
            alert.setView(contentView);
        }
        if (builder.dismissListener != null) {
            alert.setOnDismissListener(builder.dismissListener);
        }
        // Created here, but onShown reads the Builder's typeface, colour, size and autoDismiss
        // fields on each show, so Builder changes made after build still reach them.
        this.dialog = alert.create();
        // The show listener fires on every show, so the styling and the click replacement are
        // applied again each time.
        this.dialog.setOnShowListener(d -> onShown(context, builder));
    }

    /**
     * Once shown the buttons exist: applies the typeface, the button colour and the positive
     * button's enabled state, and without auto-dismiss lets the listeners decide when to close.
     */
    private void onShown(Context context, Builder builder) {
        final Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        final Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        for (Button button : new Button[] {positive, negative}) {
            if (button == null) {
                continue;
            }
            if (builder.typeface != null) {
                button.setTypeface(builder.typeface);
            }
            // 0 means no colour was chosen; otherwise buttonColor is a colour resource id,
            // resolved to a colour through ContextCompat.
            if (builder.buttonColor != 0) {
                button.setTextColor(ContextCompat.getColor(context, builder.buttonColor));
            }
        }
        if (builder.typeface != null) {
            // The typeface reaches the message text as well as the buttons.
            final TextView message = dialog.findViewById(android.R.id.message);
            if (message != null) {
                message.setTypeface(builder.typeface);
            }
        }
        // Keeps the window's current width and sets only its height. For example, a dimension of
        // 300dp at density 2 gives a window 600 pixels high.
        if (builder.sizeRes != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(dialog.getWindow().getAttributes().width,
                    context.getResources().getDimensionPixelSize(builder.sizeRes));
        }
        if (positive != null) {
            positive.setEnabled(positiveEnabled);
            // Setting the Button's own click listener bypasses AlertDialog's handler, which would
            // dismiss after the callback. The listener must then call dismiss() itself.
            if (!builder.autoDismiss && builder.positiveText != null) {
                final ButtonListener listener = builder.positiveListener;
                positive.setOnClickListener(v -> builder.runner.run(() -> listener.onClick(this)));
            }
        }
        // Same rule for the negative button: without auto-dismiss its listener decides when the
        // dialog closes.
        if (negative != null && !builder.autoDismiss && builder.negativeText != null) {
            final ButtonListener listener = builder.negativeListener;
            negative.setOnClickListener(v -> builder.runner.run(() -> listener.onClick(this)));
        }
    }

    public static Builder builder(SafeTaskRunner runner) {
        return new Builder(runner);
    }

    /**
     * Same as builder(runner).
     */
    public static Builder create(SafeTaskRunner runner) {
        return new Builder(runner);
    }

    /**
     * The view given with content(...)/customView(...), or null when the dialog has none.
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * Returns the same view as getContentView.
     */
    public View getCustomView() {
        return contentView;
    }

    public boolean hasCustomView() {
        return contentView != null;
    }

    /**
     * A call before show, while getButton gives no button yet, still takes effect because onShown
     * applies the stored value.
     */
    public void setPositiveEnabled(boolean enabled) {
        this.positiveEnabled = enabled;
        final Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setEnabled(enabled);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 0 unless dialogId(...) was set on the Builder.
     */
    public int getDialogId() {
        return dialogId;
    }

    /**
     * Collects the parts of the dialog; {@link #build(Context)} makes it (not yet shown).
     */
    public static final class Builder {
        /**
         * The runner every button and list-item click of the built dialog goes through.
         */
        private final SafeTaskRunner runner;
        private Text title;
        private Text message;
        private Text positiveText;
        private ButtonListener positiveListener;
        private Text negativeText;
        private ButtonListener negativeListener;
        private int dialogId;
        /**
         * Defaults: a back press may close the dialog, the positive button is enabled and a button
         * click closes the dialog.
         */
        private boolean cancelable = true;
        private boolean positiveEnabled = true;
        private boolean autoDismiss = true;
        private Typeface typeface;
        /**
         * A colour resource id; 0 leaves the platform's button colour.
         */
        private int buttonColor;
        /**
         * A supplier rather than a view, so each build makes its view at that moment.
         */
        private Supplier<? extends View> content;
        private DialogInterface.OnDismissListener dismissListener;
        private List<? extends Text> items;
        private StatusListener itemListener;
        private ListAdapter adapter;
        private int sizeRes;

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

        /**
         * The flag sets the positive button's state for the first show; setPositiveEnabled on the
         * built dialog changes it later.
         */
        public Builder positiveButton(Text text, boolean enabled, ButtonListener listener) {
            this.positiveEnabled = enabled;
            return positiveButton(text, listener);
        }

        /**
         * Same as positiveButton(text, listener).
         */
        public Builder confirmButton(Text text, ButtonListener listener) {
            return positiveButton(text, listener);
        }

        /** Colour resource of the button texts. */
        public Builder buttonColor(int colorRes) {
            this.buttonColor = colorRes;
            return this;
        }

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /** Makes the dialog's own view when it is built. */
        public Builder content(Supplier<? extends View> content) {
            this.content = content;
            return this;
        }

        public Builder customView(Supplier<? extends View> content) {
            return content(content);
        }

        /** With false a button click leaves the dialog open; the listener dismisses it. */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Same as dismissListener(listener).
         */
        public Builder onDismiss(DialogInterface.OnDismissListener listener) {
            return dismissListener(listener);
        }

        public Builder items(List<? extends Text> items) {
            this.items = items;
            return this;
        }

        public Builder onItemClick(StatusListener listener) {
            this.itemListener = listener;
            return this;
        }

        public Builder adapter(ListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * Each set... method from here on forwards to the matching method above and changes
         * nothing else.
         */
        public Builder setTitle(Text title) {
            return title(title);
        }

        public Builder setMessage(Text message) {
            return message(message);
        }

        public Builder setPositiveButton(Text text, ButtonListener listener) {
            return positiveButton(text, listener);
        }

        public Builder setPositiveButton(Text text, boolean enabled, ButtonListener listener) {
            return positiveButton(text, enabled, listener);
        }

        public Builder setNegativeButton(Text text, ButtonListener listener) {
            return negativeButton(text, listener);
        }

        public Builder setButtonColor(int colorRes) {
            return buttonColor(colorRes);
        }

        /**
         * Like setButtonColor and setColorRes, this sets the button text colour, not a background.
         */
        public Builder setBackgroundColor(int colorRes) {
            return buttonColor(colorRes);
        }

        public Builder setColorRes(int colorRes) {
            return buttonColor(colorRes);
        }

        public Builder setTypeface(Typeface typeface) {
            return typeface(typeface);
        }

        public Builder setCancelable(boolean cancelable) {
            return cancelable(cancelable);
        }

        public Builder setCustomView(Supplier<? extends View> content) {
            return content(content);
        }

        public Builder setContentView(Supplier<? extends View> content) {
            return content(content);
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            return dismissListener(listener);
        }

        public Builder setItems(List<? extends Text> items) {
            return items(items);
        }

        public Builder setOnItemClickListener(StatusListener listener) {
            return onItemClick(listener);
        }

        public Builder setAdapter(ListAdapter adapter) {
            return adapter(adapter);
        }

        /**
         * The height of the dialog window, a dimension resource; 0 leaves the height as laid out.
         */
        public Builder setSize(int dimenRes) {
            this.sizeRes = dimenRes;
            return this;
        }

        /**
         * Each call creates a separate dialog and calls the content supplier again.
         */
        public DialogBuilder build(Context context) {
            return new DialogBuilder(context, this);
        }
    }
}
