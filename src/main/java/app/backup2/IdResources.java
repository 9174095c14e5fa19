/*
 * Static aliases of view ids from R: a more button, a status row of title, summary, action and
 * details, generic row parts, a popup text and two containers.
 */
package app.backup2;

import com.belnonex.evmelix.R;

/**
 * View ids the backup screens look up in their layouts.
 */
abstract public class IdResources {
    public static final int moreButton = R.id.ivMoreBtn;
    public static final int statusTitle = R.id.tvOperationTitle;
    /**
     * The status summary is the view R names for the backup size.
     */
    public static final int statusSummary = R.id.tvBackupSize;
    /**
     * The status action is the cancel-process button.
     */
    public static final int statusAction = R.id.btnCancelProcess;
    public static final int statusDetails = R.id.llDataProgressContainer;
    public static final int notifyButton = R.id.notify_button;
    public static final int image = R.id.image;
    public static final int title = R.id.title;
    public static final int subtitle = R.id.subtitle;
    public static final int detail = R.id.detail;
    public static final int footer = R.id.footer;
    public static final int text_popup_message = R.id.text_popup_message;
    public static final int contentContainer = R.id.backup_content_container;
    public static final int backupContainer = R.id.backup_navigation_container;
}
