/*
 * Reads files of the requested types from a local document tree, with no date filter, up to a
 * wanted count. It does this by handing an AnyFilesCondition to the inherited
 * DeviceConditionFilesReader reading. getSomeFiles stores the types and the count in fields before
 * the read starts, and getCondition builds the condition from those fields.
 */
package com.belnonex.evmelix.loading.camera_upload.storage.file_reading.any;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;
import com.belnonex.evmelix.loading.camera_upload.storage.file_reading.AddFileWithCondition;
import com.belnonex.evmelix.loading.camera_upload.storage.file_reading.DeviceConditionFilesReader;

import io.reactivex.Single;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class helps to get from the local storage some files any creation date and with files count constrains
 */
public class DeviceAnyFilesReader extends DeviceConditionFilesReader {
    private final Set<String> fileTypeConstraints = new HashSet<>();
    /**
     * Integer.MAX_VALUE means there is no count limit until getSomeFiles sets one.
     */
    private int desiredQuantity = Integer.MAX_VALUE;

    public Single<List<DocumentFileContract>> getSomeFiles(final Context applicationContext,
                                                           final DocumentFile rootFile,
                                                           final Set<String> fileTypeConstraints,
                                                           final int desiredQuantity) {
        // The set is refilled in place, and any AnyFilesCondition already built holds this same
        // set, so it sees the new types too.
        this.fileTypeConstraints.clear();
        this.fileTypeConstraints.addAll(fileTypeConstraints);
        this.desiredQuantity = desiredQuantity;
        // Once the inherited finished flag is set, the call fails with the reuse error instead of
        // reading again.
        if (isFinished.get()) {
            return Single.error(getReusedException());
        }
        return getFiles(applicationContext, rootFile);
    }

    @Override
    protected AddFileWithCondition getCondition() {
        // The count is copied into the condition now, while the type set is shared by reference.
        return new AnyFilesCondition(fileTypeConstraints, desiredQuantity);
    }
}
