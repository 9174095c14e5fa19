package com.belnonex.evmelix.loading.camera_upload.storage.file_reading.all;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;
import com.belnonex.evmelix.loading.camera_upload.storage.file_reading.AddFileWithCondition;
import com.belnonex.evmelix.loading.camera_upload.storage.file_reading.DeviceConditionFilesReader;

import io.reactivex.Single;

import java.util.List;

/**
 * Reads every file under a folder of the device storage, its subfolders included, without a
 * condition on type or count.
 */
public class DeviceAllFilesReader extends DeviceConditionFilesReader {
    private final NoConditionAddFile condition = new NoConditionAddFile();

    public Single<List<DocumentFileContract>> getAllFiles(final Context applicationContext, final DocumentFile rootFile) {
        return getFiles(applicationContext, rootFile);
    }

    @Override
    protected AddFileWithCondition getCondition() {
        return condition;
    }
}
