/*
 * Static aliases of layout resources for the backup screens: the fragment, preference rows, a
 * loading status row, scrolling content, a placeholder, a popup and navigation.
 */
package app.backup2;

import com.belnonex.evmelix.R;

/**
 * Layout resource ids the backup screens inflate.
 */
abstract public class LayoutResources {
    public static final int backupFragment = R.layout.backup_fragment;
    /**
     * Large preference row with a more button, while customBackupPreference uses the plain large
     * row layout.
     */
    public static final int preferenceWithMoreButton = R.layout.view_preference_large_more;
    public static final int customBackupPreference = R.layout.view_preference_large;
    public static final int loadingBackupStatusPreference = R.layout.view_preference_loading_backup_status;
    public static final int scroll_content = R.layout.scroll_content;
    public static final int backup_placeholder = R.layout.backup_placeholder;
    public static final int text_popup = R.layout.text_popup;
    public static final int backupLayout = R.layout.view_backup_navigation;
}
