/*
 * Deletes a list of auto-upload source folders through the repository on the io scheduler. Each
 * call first disposes the previous deletion's subscription, then subscribes anew and registers the
 * result with the optional disposable storage. A deletion still pending when the next call arrives
 * is therefore cancelled.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.AsyncOperation;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class OnDeleteFolders implements AsyncOperation {

    private final AutoUploadRepository autoUploadRepository;

    private Disposable disposableJob;

    private DisposableStorage disposableStorage;

    @Inject
    public OnDeleteFolders(AutoUploadRepository autoUploadRepository) {
        this.autoUploadRepository = autoUploadRepository;
    }

    public void deleteFolders(List<AutoUploadSourceFolder> autoUploadSourceFolderList) {
        // Disposal does not depend on which folders are listed, so two quick calls with different
        // lists cancel the first if it has not finished. Disposing a finished job has no effect.
        if (disposableJob != null) {
            disposableJob.dispose();
        }
        // Errors are only printed, and completion triggers nothing.
        Disposable disposable = autoUploadRepository.deleteSourceFolders(autoUploadSourceFolderList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
        if (disposableStorage != null) {
            disposableStorage.addDisposableJob(disposable);
        }
        disposableJob = disposable;
    }

    @Override
    public void setDisposableStorage(DisposableStorage disposableStorage) {
        this.disposableStorage = disposableStorage;
    }
}
