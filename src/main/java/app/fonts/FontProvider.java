package app.fonts;

import android.graphics.Typeface;

/**
 * A simple provider for fonts.
 */
public interface FontProvider {
    /**
     * One Typeface per style; callers choose the weight by method, not by parameter.
     */
    Typeface getRegular();
    Typeface getBold();
    Typeface getItalic();
    Typeface getBoldItalic();
    Typeface getLight();
}
