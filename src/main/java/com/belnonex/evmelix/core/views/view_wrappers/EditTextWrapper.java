/*
 * Adds bottom line tinting to the wrapped text field.
 */
package com.belnonex.evmelix.core.views.view_wrappers;

import android.graphics.drawable.Drawable;
import android.widget.EditText;

import androidx.core.graphics.drawable.DrawableCompat;

public class EditTextWrapper<T extends EditText> extends ViewWrapper<T> {

    public EditTextWrapper(T view) {
        super(view);
    }

    public void setBottomLineColor(int color) {
        if (getView() != null) {
            Drawable wrapDrawable = DrawableCompat.wrap(getView().getBackground());
            // mutate gives this view its own drawable state, so the tint does not spread to other
            // views sharing the same background; a null view makes the call a no-op.
            DrawableCompat.setTint(wrapDrawable.mutate(), color);
            getView().setBackground(wrapDrawable);
        }
    }
}
