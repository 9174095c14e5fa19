package app.backup2;

import com.belnonex.evmelix.R;

/**
 * View ids the backup screens look up in their layouts.
 */
abstract public class IdResources {
    public static final int moreButton = R.id.ivMoreBtn;
    public static final int statusTitle = R.id.tvOperationTitle;
    public static final int statusSummary = R.id.tvBackupSize;
    public static final int statusAction = R.id.btnCancelProcess;
    public static final int statusDetails = R.id.llDataProgressContainer;
    public static final int notifyButton = R.id.notify_button;
}
