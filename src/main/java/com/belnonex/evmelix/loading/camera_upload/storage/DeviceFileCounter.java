/*
 * Counts matching files on demand: countFiles wraps a recursive walk in an Observable that runs
 * only when subscribed, with a fresh counter for each subscription, while the one cancel flag,
 * shared by every walk of this instance, can end the walk from another thread.
 */
package com.belnonex.evmelix.loading.camera_upload.storage;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.cache.threads.CancelableJob;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.SimpleCounter;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;

/**
 * Counts the files under a folder of the device storage, its subfolders included, whose MIME type
 * contains one of the given generic MIME types. Cancelling stops the walk at the next file.
 */
public class DeviceFileCounter implements CancelableJob {
    private final AtomicBoolean isCanceled = new AtomicBoolean(false);
    private final SupportedFilesValidator validator = new SupportedFilesValidator();

    @Override
    public void setCanceled(boolean canceled) {
        isCanceled.set(canceled);
    }

    public Observable<Integer> countFiles(Context context, DocumentFile rootFile, Set<String> genericMimeTypes) {
        return Observable.fromCallable(() -> {
            SimpleCounter counter = new SimpleCounter();
            countFolder(rootFile, genericMimeTypes, counter);
            counter.finishCounting();
            // The counter's total is cast to int; after a cancelled walk, countFolder has returned
            // early, so the count covers only the files seen so far and no error is raised.
            return (int) counter.getCounted();
        });
    }

    private void countFolder(DocumentFile folder, Set<String> genericMimeTypes, SimpleCounter counter) {
        for (DocumentFile child : folder.listFiles()) {
            // Checked before each child at every depth of the recursion; an outer loop that
            // resumes after a cancelled subfolder stops at its own next check.
            if (isCanceled.get()) {
                return;
            }
            if (child.isDirectory()) {
                countFolder(child, genericMimeTypes, counter);
            } else if (validator.isSupportedFileType(genericMimeTypes, child.getType())) {
                counter.increment();
            }
        }
    }
}
