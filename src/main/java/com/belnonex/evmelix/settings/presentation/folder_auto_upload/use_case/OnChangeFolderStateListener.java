/*
 * Writes a folder's new auto-upload state to the repository in the background and keeps a handle
 * so the write can be cancelled. Each call copies the folder with the new flag and subscribes to
 * the repository replacement. It hands the subscription to the optional disposable storage and
 * remembers it together with the folder URI.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.AsyncOperation;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Persists a folder's enabled flag. A repeated change of the same folder replaces its pending
 * request.
 */
public class OnChangeFolderStateListener implements OnChangeFolderState, AsyncOperation {

    private final AutoUploadRepository autoUploadRepository;

    /**
     * Holds only the latest write; once another folder is changed, an earlier write can no longer
     * be cancelled from here.
     */
    private Disposable disposableJob;

    /**
     * URI of the folder whose write disposableJob holds; it is compared with Objects.equals, so
     * two null URIs count as a match.
     */
    private String disposableJobFolderUri;

    private DisposableStorage disposableStorage;

    @Inject
    public OnChangeFolderStateListener(AutoUploadRepository autoUploadRepository) {
        this.autoUploadRepository = autoUploadRepository;
    }

    @Override
    public void setDisposableStorage(DisposableStorage disposableStorage) {
        this.disposableStorage = disposableStorage;
    }

    @Override
    public void changeStateTo(AutoUploadSourceFolder autoUploadSourceFolder, boolean state) {
        // A rapid toggle of the same folder cancels its pending write, so the last requested state
        // wins.
        if (disposableJob != null && Objects.equals(disposableJobFolderUri, autoUploadSourceFolder.getFolderUri())) {
            disposableJob.dispose();
        }
        // The repository receives a copy carrying the new flag, with the URI, name and selection
        // date unchanged.
        AutoUploadSourceFolder autoUploadSourceFolderNewState = new AutoUploadSourceFolder(autoUploadSourceFolder.getFolderUri(),
                autoUploadSourceFolder.getFolderName(),
                autoUploadSourceFolder.getSelectionDate(),
                state);
        // Completion needs no action, and errors are only printed.
        Disposable disposable = autoUploadRepository.replaceSourceFolder(autoUploadSourceFolderNewState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
        // Without a storage set, the write still runs, but only this object can dispose it.
        if (disposableStorage != null) {
            disposableStorage.addDisposableJob(disposable);
        }
        disposableJob = disposable;
        disposableJobFolderUri = autoUploadSourceFolder.getFolderUri();
    }
}
