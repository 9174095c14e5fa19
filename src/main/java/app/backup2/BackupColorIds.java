/*
 * Static aliases of color resources, so backup screens read their colors from this class rather
 * than from R directly.
 */
package app.backup2;

import com.belnonex.evmelix.R;

/**
 * Color resource ids the backup screens use.
 */
abstract public class BackupColorIds {
    public static final int background = R.color.main_screen_container_background;
    public static final int primary = R.color.primary_color;
    public static final int inactiveText = R.color.selected_font_color_inactive;
    public static final int activeTitle = R.color.preference_item_title_text;
    public static final int activeSummary = R.color.preference_item_subtitle_text;
    public static final int incompleteBackup = R.color.backup_not_completed_summary_color;
    /**
     * Same resource as incompleteBackup, so the two names give one color until either field is
     * changed.
     */
    public static final int unfinished = R.color.backup_not_completed_summary_color;
}
