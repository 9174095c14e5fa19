/*
 * Replaces the stored auto-upload folder list with a new one. Each save deletes all stored folders
 * and then writes the given list, working on the IO scheduler and delivering results on the main
 * thread. Only one save job is kept: a new call disposes the previous job first. The job is added
 * to the DisposableStorage when one has been set, and a failure shows a generic snack-bar message.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.AsyncOperation;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.DisposableStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class OnSaveFolders implements AsyncOperation {
    private final AutoUploadRepository autoUploadRepository;
    private final MessageBuilderFactory messageBuilderFactory;
    private final Context context;
    /**
     * Latest save subscription, kept so the next call can dispose it.
     */
    private Disposable saveJob;
    private DisposableStorage disposableStorage;

    @Inject
    public OnSaveFolders(AutoUploadRepository autoUploadRepository,
                         @SnackBarMessage MessageBuilderFactory messageBuilderFactory,
                         Context context) {
        this.autoUploadRepository = autoUploadRepository;
        this.messageBuilderFactory = messageBuilderFactory;
        this.context = context;
    }

    /**
     * andThen makes the deletion complete before the new list is written; the success callback
     * does nothing.
     */
    public void saveSelectedFolders(List<AutoUploadSourceFolder> list) {
        if (saveJob != null) {
            saveJob.dispose();
        }

        saveJob = autoUploadRepository.deleteAll()
                .andThen(autoUploadRepository.saveSourceFolders(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, this::handleError);
        // Without a storage set, the job is still kept in saveJob but registered nowhere else.
        if (disposableStorage != null) {
            disposableStorage.addDisposableJob(saveJob);
        }
    }

    @Override
    public void setDisposableStorage(DisposableStorage disposableStorage) {
        this.disposableStorage = disposableStorage;
    }

    /**
     * Runs on the main thread because of observeOn, so it can show the snack bar with the
     * unknown_exception text after printing the stack trace.
     */
    private void handleError(Throwable e) {
        e.printStackTrace();
        messageBuilderFactory.create().setText(R.string.unknown_exception).build(context).show();
    }
}
