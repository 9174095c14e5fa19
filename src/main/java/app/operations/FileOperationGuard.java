/*
 * Decides whether a delete, rename or move needs confirmation, based on whether any selected path
 * lies inside the upload root. The constructor has the app component fill the four package-visible
 * collaborators, and every method depends on them. When confirmation is needed, checkAndConfirm
 * shows a two-button dialog. Only its positive button runs the scheduling step and then releases
 * the caller's pending action.
 */
package app.operations;

import app.autoupload.PlayerStore;

import app.checkbox.ButtonPairDialog;

import app.di2.AppComponent;

import app.functional.impl.EmptyListener;

import app.lifecycle2.Releasable;

import app.model.FileInfo2;

import app.upload3.UploadPathResolver;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import task.runner.SafeTaskRunner;

import toolbar.items.ActionType;

public class FileOperationGuard {
    PlayerStore taskScheduler;
    PreferenceSettingsManager settingsManager;
    SafeTaskRunner navigator;
    UploadPathResolver currentFolder;

    private final Context context;
    private final List restrictedOperations = Arrays.asList(ActionType.DELETE, ActionType.RENAME, ActionType.MOVE);

    public FileOperationGuard(Context context) {
        this.context = context;
        AppComponent.from(context).injectFileOperationGuard(this);
    }

    private void scheduleIfNeeded() {
        // The player stream is started on the io scheduler only when settings say confirmation is
        // not required. The returned subscription is not kept.
        if (!settingsManager.isConfirmationRequired()) {
            taskScheduler
                    .getPlayer()
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    private void proceedAfterCheck(Releasable releasable) {
        scheduleIfNeeded();
        releasable.release();
    }

    private boolean isRestricted(ActionType type, List<FileInfo2> items) {
        return containsRestrictedItem(type, items);
    }

    private void showConfirmDialog(Releasable releasable) {
        new ButtonPairDialog(
                context, navigator,
                R.string.video_save_cancel_title,
                R.string.video_save_cancel_message,
                R.string.is_ios_checkbox_label,
                R.string.dialog_button_ok,
                () -> proceedAfterCheck(releasable),
                EmptyListener.INSTANCE
        ).show();
    }

    public boolean checkAndConfirm(ActionType type, List<FileInfo2> items, Releasable releasable) {
        // Returns true when the dialog was shown, which means the caller's action now waits on it.
        // Returns false when nothing was shown, and in that case the releasable is not touched.
        if (isRestricted(type, items)) {
            showConfirmDialog(releasable);
            return true;
        }
        return false;
    }

    public boolean containsRestrictedItem(ActionType actionType, List<FileInfo2> items) {
        if (restrictedOperations.contains(actionType)) {
            // Both paths end in a separator, so the root itself also matches. Example: root
            // /data/upload becomes /data/upload/, and item /data/upload becomes /data/upload/. The
            // test is a substring match anywhere in the path, not a prefix match.
            String uploadRoot = currentFolder.getUploadRoot() + File.separator;
            for (FileInfo2 item : items) {
                // Append slash to prevent false positives when comparing similar folder names
                // (e.g., /upload2 vs /upload)
                String itemPath = item.getPath() + File.separator;
                if (itemPath.contains(uploadRoot)) {
                    return true;
                }
            }
        }
        return false;
    }

}
