package filters;

import com.belnonex.evmelix.R;

/**
 * The gallery's badge for a page's colour filter: an icon for each filter, and the background
 * (FLAG) shown behind it while a filter is applied.
 */
public final class FilterConstants {
    public static final int NONE = R.drawable.scan_filter_none;
    public static final int COLOR = R.drawable.scan_filter_color;
    public static final int GRAYSCALE = R.drawable.scan_filter_grayscale;
    public static final int BLACK_WHITE = R.drawable.scan_filter_black_white;
    public static final int MAGIC_COLOR = R.drawable.scan_filter_magic_color;
    public static final int MAGIC_TEXT = R.drawable.scan_filter_magic_text;
    public static final int FLAG = R.drawable.scan_filter_badge_background;

    private FilterConstants() {
    }
}
