/*
 * Opens output streams for files by creating a matching document inside a DocumentFile directory
 * and writing to it through a ContentResolver.
 */
package app.io;

import androidx.documentfile.provider.DocumentFile;

import app.common.FilePathHelper;

import android.content.ContentResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

public class ContentResolverOutput implements FileOutputOpener {
    private final ContentResolver resolver;
    private final DocumentFile storage;

    public ContentResolverOutput(DocumentFile storage, ContentResolver resolver) {
        this.storage = storage;
        this.resolver = resolver;
    }

    @Override
    public OutputStream openOutputStream(File file) throws FileNotFoundException {
        // Only the file's name is used, both to pick the MIME type through FilePathHelper and to
        // name the new document; the File's parent path is ignored, so every document is created
        // directly in storage.
        DocumentFile documentFile = storage.createFile(FilePathHelper.getMimeType(file.getName()), file.getName());
        // createFile gives null when the document cannot be made; throwing FileNotFoundException
        // lets callers handle that like any other file they cannot open.
        if (documentFile == null) {
            throw new FileNotFoundException("Could not create document " + file.getName());
        }
        return resolver.openOutputStream(documentFile.getUri());
    }
}
