/*
 * Covers general UI classes: the delete-files adapter, the progress dialog, the password-choice,
 * log-out, new-folder, no-free-space, overwrite, rename and unsupported-file dialog wrappers, the
 * account, fab and help views, and the stylized button and text dialog. It also injects
 * LogOutWithCancelingAllJobs, which lives in the bll package rather than among the views. The last
 * method returns a Logger itself rather than filling an object's fields.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.adapters.DeleteFilesAdapter;
import com.belnonex.evmelix.bll.LogOutWithCancelingAllJobs;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.dialogs.SafeProgressDialog;
import com.belnonex.evmelix.dialogs.wrappers.ChoosePasswordOperationDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.LogOutMessageDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.NewFolderDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.NoFreeSpaceMessageDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.OverwriteFileDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.RenameDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.UnsupportedFileMessageDialogWrapper;
import com.belnonex.evmelix.views.account.AccountView;
import com.belnonex.evmelix.views.fab.FabView;
import com.belnonex.evmelix.views.help_and_feedback.HelpAndFeedBackView;
import com.belnonex.evmelix.views.stylized.StylizedButton;
import com.belnonex.evmelix.views.stylized.StylizedEditTextDialogView;

public interface ViewsComponent {
    void inject(DeleteFilesAdapter object);

    void inject(LogOutWithCancelingAllJobs object);

    void inject(SafeProgressDialog object);

    void inject(ChoosePasswordOperationDialogWrapper object);

    void inject(LogOutMessageDialogWrapper object);

    void inject(NewFolderDialogWrapper object);

    void inject(NoFreeSpaceMessageDialogWrapper object);

    void inject(OverwriteFileDialogWrapper object);

    void inject(RenameDialogWrapper object);

    void inject(UnsupportedFileMessageDialogWrapper object);

    void inject(AccountView object);

    void inject(FabView object);

    void inject(HelpAndFeedBackView object);

    void inject(StylizedButton object);

    void inject(StylizedEditTextDialogView object);

    /**
     * Lets code that is not an inject target fetch a Logger directly.
     */
    Logger logger();
}
