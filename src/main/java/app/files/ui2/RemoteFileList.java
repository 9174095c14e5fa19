/*
 * Remote-file variant of FileActionController that takes over the download and delete menu actions
 * and passes every other action to the base controller. Download first requests the save-files
 * permission, then opens the captured selection or shows a settings prompt depending on the
 * result. Delete shows a two-item list dialog: the first item runs the base controller's handling
 * of the same action, and the second removes the share link and deletes the files remotely. The
 * ShareLinkDeleter built in the constructor is reset each time the base delete dialog is shown.
 */
package app.files.ui2;

import app.analytics4.ScreenState;
import app.fileops.FileAction;
import app.dialog2.ListDialog;
import menu.MenuModel;
import app.model.FileInfo2;
import app.screen.deps.ScreenDependencies;
import app.sharelink.ShareLinkDeleter;
import app.sharelink.ShareLinkDeleterImpl;
import app.toolbar2.ToolbarItemFilter;
import factory.Permission;
import factory.PermissionsCheckResult;
import localization.BaseSpyableActivity;
import toolbar.items.BackupEvent;

import com.belnonex.evmelix.R;

import java.util.List;

public class RemoteFileList extends FileActionController {

    private final ShareLinkDeleter shareLinkDeleter;

    public RemoteFileList(BaseSpyableActivity activity, ScreenState state) {
        super(activity, state);

        // analytics must already be injected by the super constructor for the deleter to get
        // a usable value.
        shareLinkDeleter = new ShareLinkDeleterImpl(analytics, state);
    }

    @Override
    public boolean performActionFromMenu(BackupEvent action) {
        // A new ItemActionHandler is tried first on each call; the base handling runs only when
        // the handler returns false.
        return new ItemActionHandler().accepts(action) || super.performActionFromMenu(action);
    }

    @Override
    public ScreenDependencies createActionMenu(List<FileInfo2> files, int count) {
        return MenuModel.createSharedMenu(files, count, restrictionPolicy);
    }

    @Override
    protected void showDeleteDialog(List<FileInfo2> files) {
        // The share-link deleter is reset before the base class shows its dialog, on every call.
        shareLinkDeleter.reset();
        super.showDeleteDialog(files);
    }

    private void saveFiles() {
        // The selected list is taken when the request is made and held by the callback until the
        // permission result arrives.
        permissionsController.requestPermission(Permission.SAVE_FILES, new ResultCallback(getSelectedFiles()));
    }

    private void showDeleteConfirmation(BackupEvent action, List<FileInfo2> files) {
        // single later picks the singular or plural message in DeleteCallback.
        boolean single = files.size() == 1;

        ListDialog dialog = new ListDialog(appActivity, dialogGate, new DeleteCallback(files, single, action), files);
        dialog.show();
    }

    private class ItemActionHandler implements ToolbarItemFilter {

        @Override
        public boolean accepts(BackupEvent action) {
            // Only DOWNLOAD and DELETE are consumed here; any other action returns false so that
            // performActionFromMenu passes it on.
            switch (action.getAction()) {
                case DOWNLOAD:
                    saveFiles();
                    return true;

                case DELETE:
                    showDeleteConfirmation(action, getSelectedFiles());
                    return true;
            }
            return false;
        }
    }

    class DeleteCallback implements ListDialog.ListDialogCallbacks {

        final List<FileInfo2> files;
        final boolean single;
        final BackupEvent action;

        DeleteCallback(List<FileInfo2> files, boolean single, BackupEvent action) {
            this.files = files;
            this.single = single;
            this.action = action;
        }

        @Override
        public void onFirstItem() {
            // RemoteFileList.super reaches the base handling directly. Calling
            // performActionFromMenu on this instance would route DELETE back into
            // ItemActionHandler and open this dialog again.
            RemoteFileList.super.performActionFromMenu(action);
        }

        @Override
        public void onSecondItem() {
            // The share link is deleted and the CAB shows the delete-share-link state before the
            // remote delete starts. Success then calls refreshCabIfSelected, and failure resets
            // the CAB.
            shareLinkDeleter.deleteLink();

            showCabState(FileAction.DELETE_SHARE_LINK);

            deleteRemote(files, () -> onDeleteSuccess(single), error -> onDeleteError(single, error));
        }

        private void onDeleteSuccess(boolean single) {
            refreshCabIfSelected();

            // single was fixed when the dialog opened: one file shows fileRemoved, three files
            // show filesRemoved.
            showMessage(appActivity.getString(single ? R.string.fileRemoved : R.string.filesRemoved));
        }

        private void onDeleteError(boolean single, Throwable error) {
            resetCab();

            showMessage(appActivity.getString(single ? R.string.fileTrashFail : R.string.filesTrashFail));
        }
    }

    private class ResultCallback implements factory.ResultCallback {

        private final List<FileInfo2> files;

        public ResultCallback(List<FileInfo2> files) {
            this.files = files;
        }

        @Override
        public void onResult(PermissionsCheckResult result) {
            // When allNotGrantedMatch holds, the captured files are opened; otherwise the
            // permission settings prompt is shown.
            if (result.allNotGrantedMatch()) {
                openSelection(files);
            } else {
                showPermissionSettingsPrompt();
            }
        }
    }
}
