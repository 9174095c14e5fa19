/*
 * Opens output streams as new documents inside a user-picked directory through the Storage Access
 * Framework. The given file is used only for its name, from which the document name and MIME type
 * are derived.
 */
package com.belnonex.evmelix.core.background.jobs.stream;

import android.content.ContentResolver;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.core.utils.AndroidHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

public class ContentResolverOutputStreamProvider implements OutputStreamProvider {
    private final DocumentFile pickedDir;
    private final ContentResolver contentResolver;

    public ContentResolverOutputStreamProvider(DocumentFile pickedDir,
                                               ContentResolver contentResolver) {
        this.pickedDir = pickedDir;
        this.contentResolver = contentResolver;
    }

    @Override
    public OutputStream stream(File file) throws FileNotFoundException {
        DocumentFile newFile = pickedDir.createFile(AndroidHelper.getMimeType(file.getName()), file.getName());
        // createFile returns null when the document cannot be made, so that case becomes the
        // checked exception the interface declares.
        if (newFile == null) {
            throw new FileNotFoundException("Could not create document " + file.getName());
        }
        // openOutputStream can itself throw FileNotFoundException if the new document's URI cannot
        // be opened for writing.
        return contentResolver.openOutputStream(newFile.getUri());
    }
}
