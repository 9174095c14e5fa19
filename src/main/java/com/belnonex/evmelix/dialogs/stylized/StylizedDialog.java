/*
 * Builds an AppCompat AlertDialog once, from the values gathered in the nested Builder, and keeps
 * the custom view it made. Button click listeners are bound in the show listener, because the
 * dialog's buttons exist only once it is shown. Every click calls the builder's listener through
 * the builder's exception handler. Callers go through newBuilder, the setters, build and then
 * show; setPositiveButtonEnabled only takes effect after the first show.
 */
package com.belnonex.evmelix.dialogs.stylized;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.core.dialogs.stylized.localized.LocalizedTextStrategy;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.dialogs.stylized.listeners.OnStylizedDialogButtonClickListener;
import com.belnonex.evmelix.dialogs.stylized.listeners.OnStylizedDialogItemClickListener;
import com.belnonex.evmelix.dialogs.stylized.view_factory.StylizedDialogViewFactory;

import java.util.List;

/**
 * Alert dialog with the app's look: title, message, list items or a custom view, and two buttons
 * whose clicks go to listeners that decide themselves when to dismiss. Clicks run through the
 * TryCatchExceptionHandler given to the builder.
 */
public class StylizedDialog<V extends View & SavingStateView> {

    /**
     * Made once in the constructor; show, dismiss and the button lookups all go through this
     * instance.
     */
    private final AlertDialog alertDialog;
    private final V customView;

    private StylizedDialog(Builder<V> builder, Context context) {
        // The factory runs once per built dialog, before the AlertDialog builder, so the view
        // exists when setView is called.
        customView = builder.customViewFactory == null ? null : builder.customViewFactory.create();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
                .setCancelable(builder.cancelable);
        if (builder.title != null) {
            dialogBuilder.setTitle(builder.title.getLocalizedString());
        }
        if (builder.message != null) {
            dialogBuilder.setMessage(builder.message.getLocalizedString());
        }
        // Each string is resolved once, when the dialog is built. Three items give a three-entry
        // array, and a tap on the second passes position 1 to the listener.
        if (builder.customItems != null) {
            CharSequence[] items = new CharSequence[builder.customItems.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = builder.customItems.get(i).getLocalizedString();
            }
            // A listener is always passed here, so tapping a row closes the dialog even when no
            // item listener is set; the user's listener runs only if one was given.
            dialogBuilder.setItems(items, (dialogInterface, position) -> {
                if (builder.itemClickListener != null) {
                    builder.tryCatchExceptionHandler.handle(() -> builder.itemClickListener.onClick(this, position));
                }
            });
        }
        if (builder.customListAdapter != null) {
            // Without an item click listener the rows take no click, so a tap does not dismiss
            // the dialog.
            dialogBuilder.setAdapter(builder.customListAdapter, builder.itemClickListener == null ? null
                    : (dialogInterface, position) -> builder.tryCatchExceptionHandler.handle(() -> builder.itemClickListener.onClick(this, position)));
        }
        if (customView != null) {
            dialogBuilder.setView(customView);
        }
        // Listeners are attached after show, so a click does not dismiss the dialog by itself.
        if (builder.positiveText != null) {
            dialogBuilder.setPositiveButton(builder.positiveText.getLocalizedString(), null);
        }
        if (builder.negativeText != null) {
            dialogBuilder.setNegativeButton(builder.negativeText.getLocalizedString(), null);
        }
        if (builder.onDismissListener != null) {
            dialogBuilder.setOnDismissListener(builder.onDismissListener);
        }
        // Creating the dialog does not show it; the buttons and the message view are only
        // reachable after show.
        alertDialog = dialogBuilder.create();
        // Soft input mode is set only when the dialog has a window, so no null window is
        // dereferenced.
        if (builder.showKeyboard && alertDialog.getWindow() != null) {
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // Runs on every show, so the button bindings, colors and fonts are applied again each time
        // the dialog appears.
        alertDialog.setOnShowListener(dialogInterface -> {
            bindButton(alertDialog.getButton(DialogInterface.BUTTON_POSITIVE), builder.positiveListener, builder);
            bindButton(alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE), builder.negativeListener, builder);
            // Each show resets the positive button to the builder's enabled value, so a change
            // made with setPositiveButtonEnabled lasts only until the dialog is shown again.
            Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (positive != null) {
                positive.setEnabled(builder.positiveButtonEnabled);
            }
            if (builder.typeface != null) {
                // android.R.id.message is the platform message TextView; it is null when no
                // message was set.
                TextView messageView = alertDialog.findViewById(android.R.id.message);
                if (messageView != null) {
                    messageView.setTypeface(builder.typeface);
                }
            }
        });
    }

    /**
     * A button is null when its text was not set, so that side is skipped.
     */
    private void bindButton(Button button, OnStylizedDialogButtonClickListener listener, Builder<V> builder) {
        if (button == null) {
            return;
        }
        // Zero is the int default and means no color was set, so the theme color is kept.
        if (builder.buttonsTextColorRes != 0) {
            button.setTextColor(ContextCompat.getColor(button.getContext(), builder.buttonsTextColorRes));
        }
        if (builder.typeface != null) {
            button.setTypeface(builder.typeface);
        }
        // This replaces the dialog's own click handling: with no listener a tap does nothing, and
        // the dialog stays open until a listener dismisses it.
        button.setOnClickListener(v -> {
            if (listener != null) {
                builder.tryCatchExceptionHandler.handle(() -> listener.onClick(this));
            }
        });
    }

    /**
     * The handler given here wraps every button and item click of the dialogs this builder makes.
     */
    public static <V extends View & SavingStateView> Builder<V> newBuilder(TryCatchExceptionHandler tryCatchExceptionHandler) {
        return new Builder<>(tryCatchExceptionHandler);
    }

    public void show() {
        alertDialog.show();
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    /**
     * The view made by the builder's custom view factory, or null when none was set.
     */
    public V getCustomView() {
        return customView;
    }

    /**
     * Before the first show the button is null, so the call has no effect.
     */
    public void setPositiveButtonEnabled(boolean enabled) {
        Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setEnabled(enabled);
        }
    }

    /**
     * Collects the settings; every setter returns this builder for chaining, and build can be
     * called more than once, each time making a new dialog and a new custom view.
     */
    public static class Builder<V extends View & SavingStateView> {
        private final TryCatchExceptionHandler tryCatchExceptionHandler;
        private LocalizedTextStrategy title;
        private LocalizedTextStrategy message;
        private LocalizedTextStrategy positiveText;
        private OnStylizedDialogButtonClickListener positiveListener;
        /**
         * The positive button starts enabled unless the three-argument setPositiveButton says
         * otherwise.
         */
        private boolean positiveButtonEnabled = true;
        private LocalizedTextStrategy negativeText;
        private OnStylizedDialogButtonClickListener negativeListener;
        private List<? extends LocalizedTextStrategy> customItems;
        private OnStylizedDialogItemClickListener itemClickListener;
        private ListAdapter customListAdapter;
        private int buttonsTextColorRes;
        private Typeface typeface;
        private boolean showKeyboard;
        /**
         * Cancelable by default, so back or an outside tap closes the dialog without any button
         * listener running.
         */
        private boolean cancelable = true;
        private DialogInterface.OnDismissListener onDismissListener;
        private StylizedDialogViewFactory<V> customViewFactory;

        private Builder(TryCatchExceptionHandler tryCatchExceptionHandler) {
            this.tryCatchExceptionHandler = tryCatchExceptionHandler;
        }

        public Builder<V> setTitle(LocalizedTextStrategy title) {
            this.title = title;
            return this;
        }

        public Builder<V> setMessage(LocalizedTextStrategy message) {
            this.message = message;
            return this;
        }

        public Builder<V> setPositiveButton(LocalizedTextStrategy text, OnStylizedDialogButtonClickListener listener) {
            return setPositiveButton(text, true, listener);
        }

        public Builder<V> setPositiveButton(LocalizedTextStrategy text, boolean enabled, OnStylizedDialogButtonClickListener listener) {
            this.positiveText = text;
            this.positiveButtonEnabled = enabled;
            this.positiveListener = listener;
            return this;
        }

        public Builder<V> setNegativeButton(LocalizedTextStrategy text, OnStylizedDialogButtonClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder<V> setCustomItems(List<? extends LocalizedTextStrategy> items) {
            this.customItems = items;
            return this;
        }

        public Builder<V> setItemClickListener(OnStylizedDialogItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public Builder<V> setCustomListAdapter(ListAdapter adapter) {
            this.customListAdapter = adapter;
            return this;
        }

        public Builder<V> setButtonsTextColor(int colorRes) {
            this.buttonsTextColorRes = colorRes;
            return this;
        }

        public Builder<V> setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder<V> setShowKeyboard(boolean showKeyboard) {
            this.showKeyboard = showKeyboard;
            return this;
        }

        public Builder<V> setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder<V> setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * Switches the builder to the type of the given view; the view is made when the dialog is
         * built.
         */
        @SuppressWarnings("unchecked")
        public <T extends View & SavingStateView> Builder<T> setCustomView(StylizedDialogViewFactory<T> factory) {
            // The double cast through the raw type is needed because Builder<V> and Builder<T> are
            // unrelated types. The same instance comes back, so the earlier settings stay, and
            // callers must go on with the returned builder.
            Builder<T> self = (Builder<T>) (Builder) this;
            self.customViewFactory = factory;
            return self;
        }

        public StylizedDialog<V> build(Context context) {
            return new StylizedDialog<>(this, context);
        }
    }
}
