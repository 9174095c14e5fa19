/*
 * Splits folders by whether AccountStateChecker reports them as offline-available. Accepted
 * folders are returned in their original order, and all others are sent to FileSyncPresenter for
 * deletion. For example, with [A, B, C] where only B is rejected, it returns [A, C] and deletes
 * [B].
 */
package app.files.sync;

import offline.AccountStateChecker;

import app.domain.repository.AutoUploadSourceFolder;

import callbacks.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class FileSyncFilter {

    private final AccountStateChecker accountStateChecker;
    private final FileSyncPresenter fileSyncPresenter;

    public FileSyncFilter(AccountStateChecker accountStateChecker, FileSyncPresenter fileSyncPresenter) {
        this.accountStateChecker = accountStateChecker;
        this.fileSyncPresenter = fileSyncPresenter;
    }

    public List<AutoUploadSourceFolder> filterAndSync(List<AutoUploadSourceFolder> folders) {
        List<AutoUploadSourceFolder> syncPending = new ArrayList<>();
        List<AutoUploadSourceFolder> available = new ArrayList<>();
        // A null list is treated as empty: the result is empty and sync receives an empty list.
        if (folders != null) {
            for (AutoUploadSourceFolder file : folders) {
                if (accountStateChecker.isOfflineAvailable(file)) {
                    available.add(file);
                } else {
                    syncPending.add(file);
                }
            }
        }
        // Called even when nothing is pending, so each pass replaces the previous delete
        // subscription in FileSyncPresenter.
        fileSyncPresenter.sync(syncPending);
        return available;
    }

    public void attachView(ResultCallback resultCallback) {
        fileSyncPresenter.attachView(resultCallback);
    }

}
