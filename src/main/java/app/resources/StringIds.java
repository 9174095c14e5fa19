/*
 * Holds string resource ids for the banner and checkbox dialogs; the abstract class only groups
 * constants. The checkbox's positive button reuses the overwrite title, and its negative button
 * the platform's cancel string.
 */
package app.resources;

import com.belnonex.evmelix.R;

/**
 * String resources of the message and checkbox dialogs.
 */
public abstract class StringIds {
    public static final int bannerTitle = R.string.appui_banner_title;
    public static final int bannerMessage = R.string.appui_banner_message;
    public static final int bannerButton = R.string.appui_ok;
    public static final int checkboxMessage = R.string.appui_checkbox_message;
    public static final int checkboxDetail = R.string.appui_checkbox_detail;
    public static final int checkboxPositiveButton = R.string.overwrite_btn_title;
    public static final int checkboxNegativeButton = android.R.string.cancel;
}
