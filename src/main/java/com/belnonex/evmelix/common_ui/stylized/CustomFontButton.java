package com.belnonex.evmelix.common_ui.stylized;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.common.FontApplier;

/**
 * Button whose typeface is chosen by a font style name through the app-wide FontApplier.
 */
public class CustomFontButton extends AppCompatButton {

    private static FontApplier fontApplier;

    public CustomFontButton(Context context) {
        super(context);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set once when the application starts.
     */
    public static void setFontApplier(FontApplier applier) {
        fontApplier = applier;
    }

    /**
     * Applies the named font style; without a FontApplier (e.g. in the layout editor) the button
     * keeps its typeface.
     */
    public void setFont(String fontStyle) {
        if (fontApplier != null) {
            fontApplier.apply(this, fontStyle);
        }
    }
}
