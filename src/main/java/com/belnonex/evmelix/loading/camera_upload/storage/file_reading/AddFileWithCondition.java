package com.belnonex.evmelix.loading.camera_upload.storage.file_reading;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract;

import java.util.List;

/**
 * Decides for one file found while reading a folder whether it joins the result list, and adds it.
 * The file is described by its folder, name, MIME type, size, modification date and uri.
 */
public interface AddFileWithCondition {

    /**
     * @return true to go on reading, false to stop the reading here
     */
    boolean addWithCondition(Context applicationContext,
                             List<DocumentFileContract> files,
                             DocumentFile file,
                             String name,
                             String mimeType,
                             long size,
                             long date,
                             Uri uri);
}
