package com.belnonex.evmelix.common_ui.stylized;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.FontApplier;

/**
 * TextView whose typeface is chosen by a font style name through the app-wide FontApplier.
 */
public class StylizedTextView extends AppCompatTextView {

    private static FontApplier fontApplier;

    public StylizedTextView(Context context) {
        super(context);
    }

    public StylizedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StylizedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set once when the application starts.
     */
    public static void setFontApplier(FontApplier applier) {
        fontApplier = applier;
    }

    /**
     * Applies the named font style; without a FontApplier (e.g. in the layout editor) the view
     * keeps its typeface.
     */
    public void setFont(String fontStyle) {
        if (fontApplier != null) {
            fontApplier.apply(this, fontStyle);
        }
    }

    public void setFontStyle(String fontStyle) {
        setFont(fontStyle);
    }

    public void applyTypeface(String fontStyle) {
        setFont(fontStyle);
    }
}
