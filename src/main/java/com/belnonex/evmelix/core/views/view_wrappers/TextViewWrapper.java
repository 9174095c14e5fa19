/*
 * Sets text on the wrapped text view and does nothing when the wrapper holds null.
 */
package com.belnonex.evmelix.core.views.view_wrappers;

import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public TextViewWrapper(T view) {
        super(view);
    }

    public void setText(String text) {
        if (getView() != null) {
            getView().setText(text);
        }
    }
}
