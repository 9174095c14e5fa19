package app.common;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets the typeface named by a font style ("regular", "medium", "bold", "light") on a text view.
 */
public class FontApplier {
    private final Context context;

    public FontApplier(Context context) {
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
}
