package com.belnonex.evmelix.views.stylized;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Base with empty bodies for TextWatcher's methods, so subclasses override only what they need.
 */
public abstract class TextWatcherAdapter implements TextWatcher {

    /**
     * Empty method.
     */
    public void afterTextChanged(Editable s) {
        // Do nothing.
    }

    /**
     * Empty method.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing.
    }

    /**
     * Empty method.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing.
    }
}
