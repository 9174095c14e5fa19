/*
 * Maps a font style name to a system typeface and sets it on text views. The FontProvider getters
 * go through the same mapping, and the italic ones are derived from the regular or bold face.
 * Null, "regular" and any unknown name all give the default typeface.
 */
package app.common;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import app.fonts.FontProvider;

/**
 * Sets the typeface named by a font style ("regular", "medium", "bold", "light") on a text view.
 */
public class FontApplier implements FontProvider {
    private final Context context;

    public FontApplier(Context context) {
        // Holds the application context when there is one, instead of the activity or other
        // context passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Typeface typefaceFor(String fontStyle) {
        if (fontStyle == null) {
            return Typeface.DEFAULT;
        }
        switch (fontStyle.toLowerCase(java.util.Locale.ROOT)) {
            case "bold":
                return Typeface.DEFAULT_BOLD;
            case "medium":
                return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            case "light":
                return Typeface.create("sans-serif-light", Typeface.NORMAL);
            default:
                return Typeface.DEFAULT;
        }
    }

    public void apply(TextView view, String fontStyle) {
        view.setTypeface(typefaceFor(fontStyle));
    }

    // The rewritten generation's service module hands this class out as its FontProvider.
    @Override
    public Typeface getRegular() {
        return typefaceFor("regular");
    }

    @Override
    public Typeface getBold() {
        return typefaceFor("bold");
    }

    @Override
    public Typeface getItalic() {
        return Typeface.create(typefaceFor("regular"), Typeface.ITALIC);
    }

    @Override
    public Typeface getBoldItalic() {
        return Typeface.create(typefaceFor("bold"), Typeface.BOLD_ITALIC);
    }

    @Override
    public Typeface getLight() {
        return typefaceFor("light");
    }
}
