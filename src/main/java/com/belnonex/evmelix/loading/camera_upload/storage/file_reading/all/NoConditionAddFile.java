/*
 * Accept-all condition for folder reading: each file the walk reports becomes an
 * OptimizedDocumentFile in the shared list, so DeviceAllFilesReader collects the whole tree.
 */
package com.belnonex.evmelix.loading.camera_upload.storage.file_reading.all;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;
import com.belnonex.evmelix.loading.camera_upload.base.document_file.OptimizedDocumentFile;
import com.belnonex.evmelix.loading.camera_upload.storage.file_reading.AddFileWithCondition;

import java.util.List;

/**
 * Adds every file it is given, with the metadata already read, and never stops the reading.
 */
public class NoConditionAddFile implements AddFileWithCondition {

    @Override
    public boolean addWithCondition(Context applicationContext,
                                    List<DocumentFileContract> files,
                                    DocumentFile file,
                                    String name,
                                    String mimeType,
                                    long size,
                                    long date,
                                    Uri uri) {
        // The metadata the walk already read is passed on as given, and the file argument is
        // whatever readFolder supplies, which is the parent folder, not the child itself.
        files.add(new OptimizedDocumentFile(applicationContext, uri, name, mimeType, size, date, file));
        return true;
    }
}
