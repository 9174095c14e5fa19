/*
 * Localized-text strategy that resolves a string resource id on each call against the application
 * context of the given context.
 */
package com.belnonex.evmelix.core.dialogs.stylized.localized;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class StringResLocalizedStrategy implements LocalizedTextStrategy {
    private final Context context;
    private final int text;

    @SuppressLint("RestrictedApi")
    public StringResLocalizedStrategy(@NonNull Context context, @StringRes int text) {
        // Keeps the application context rather than the one passed in, so the strategy does not
        // hold, say, an Activity.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.text = text;
    }

    @Override
    public String getLocalizedString() {
        return context.getString(text);
    }
}
