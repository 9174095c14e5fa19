/*
 * Holds the string resource ids of the colour-filter names, each in a field named like its
 * resource, so a caller picks a label by field; the class cannot be instantiated.
 */
package app.resources;

import com.belnonex.evmelix.R;

/**
 * String resources of the colour-filter labels (FilterLabelProvider).
 */
public final class FilterStrings {
    public static final int filter_magic_color = R.string.filter_magic_color;
    public static final int filter_magic_text = R.string.filter_magic_text;
    public static final int filter_color2 = R.string.filter_color2;
    public static final int filter_grayscale = R.string.filter_grayscale;
    public static final int filter_black_white = R.string.filter_black_white;
    public static final int filter_none = R.string.filter_none;

    private FilterStrings() {
    }
}
