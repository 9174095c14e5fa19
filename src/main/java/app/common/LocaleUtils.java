package app.common;

import android.os.Build;

import java.util.Locale;

/**
 * The locale that texts are shown in, for case changes and formatting.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /**
     * From Nougat on, the display-category locale; older systems have only the single default
     * locale.
     */
    public static Locale getLocale() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
    }

    public static Locale getDefault() {
        return getLocale();
    }
}
