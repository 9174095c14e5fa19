/*
 * Decides for one local file whether it joins the result list and whether reading should go on. A
 * file whose MIME type passes the supported-type check against the set constraints is added
 * through the unconditional adder. The method then returns false once the list holds
 * desiredQuantity entries.
 */
package com.belnonex.evmelix.loading.camera_upload.storage.file_reading.any;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;
import com.belnonex.evmelix.loading.camera_upload.storage.SupportedFilesValidator;
import com.belnonex.evmelix.loading.camera_upload.storage.file_reading.AddFileWithCondition;
import com.belnonex.evmelix.loading.camera_upload.storage.file_reading.all.NoConditionAddFile;

import java.util.List;
import java.util.Set;

/**
 * This class helps to check one local file suitability
 */
public class AnyFilesCondition implements AddFileWithCondition {
    private final Set<String> fileTypeConstraints;
    private final int desiredQuantity;
    private final NoConditionAddFile addWithoutConditions = new NoConditionAddFile();
    private final SupportedFilesValidator validator = new SupportedFilesValidator();

    public AnyFilesCondition(Set<String> fileTypeConstraints, int desiredQuantity) {
        this.fileTypeConstraints = fileTypeConstraints;
        this.desiredQuantity = desiredQuantity;
    }

    @Override
    public boolean addWithCondition(Context applicationContext,
                                    List<DocumentFileContract> files,
                                    DocumentFile file,
                                    String name,
                                    String mimeType,
                                    long size,
                                    long date,
                                    Uri uri) {
        if (validator.isSupportedFileType(fileTypeConstraints, mimeType)) {
            addWithoutConditions.addWithCondition(applicationContext, files, file, name, mimeType, size, date, uri);
            // The size is read after the add. For example, with desiredQuantity 3, adding a third
            // file gives size 3 and returns false.
            return files.size() < desiredQuantity;
        }
        // Files of unsupported types are not added and never end the reading, whatever the list
        // size.
        return true;
    }
}
