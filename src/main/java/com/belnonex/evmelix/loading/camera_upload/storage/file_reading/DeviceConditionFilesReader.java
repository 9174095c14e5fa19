package com.belnonex.evmelix.loading.camera_upload.storage.file_reading;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.cache.threads.CancelableJob;
import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads the files under a folder of the device storage, its subfolders included, and keeps those
 * that the condition of the subclass accepts. A reader reads once: it is finished afterwards and
 * a second read is refused with the reused exception. Cancelling stops the walk at the next file.
 */
public abstract class DeviceConditionFilesReader implements CancelableJob {
    protected final AtomicBoolean isFinished = new AtomicBoolean(false);
    private final AtomicBoolean isCanceled = new AtomicBoolean(false);

    @Override
    public void setCanceled(boolean canceled) {
        isCanceled.set(canceled);
    }

    protected abstract AddFileWithCondition getCondition();

    protected IllegalStateException getReusedException() {
        return new IllegalStateException("This files reader has already been used");
    }

    /**
     * The walk runs when the Single is subscribed; the reader is finished once it ends, also on an
     * error.
     */
    protected Single<List<DocumentFileContract>> getFiles(final Context applicationContext, final DocumentFile rootFile) {
        return Single.fromCallable(() -> {
            final List<DocumentFileContract> files = new ArrayList<>();
            try {
                readFolder(applicationContext, rootFile, getCondition(), files);
            } finally {
                isFinished.set(true);
            }
            return files;
        });
    }

    /**
     * @return false once the condition asked to stop or the reader was cancelled
     */
    private boolean readFolder(Context applicationContext, DocumentFile folder, AddFileWithCondition condition,
                               List<DocumentFileContract> files) {
        for (DocumentFile child : folder.listFiles()) {
            if (isCanceled.get()) {
                return false;
            }
            if (child.isDirectory()) {
                if (!readFolder(applicationContext, child, condition, files)) {
                    return false;
                }
            } else if (!condition.addWithCondition(applicationContext, files, folder, child.getName(), child.getType(),
                    child.length(), child.lastModified(), child.getUri())) {
                return false;
            }
        }
        return true;
    }
}
