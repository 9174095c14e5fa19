/*
 * FileResolver backed by a DocumentFile directory. It exposes a ContentResolverOutput built from
 * that document and the context's ContentResolver. Given a File, it deletes each child document
 * whose name equals that file's name.
 */
package filesource;

import com.annimon.stream.Stream;

import app.io.ContentResolverOutput;
import app.io.FileOutputOpener;

import android.content.Context;

import java.io.File;

import androidx.documentfile.provider.DocumentFile;

public class DocumentFileResolver implements FileResolver {
    private final DocumentFile document;
    private final FileOutputOpener resolver;

    public DocumentFileResolver(Context context, DocumentFile documentFile) {
        this.document = documentFile;
        this.resolver = new ContentResolverOutput(documentFile, context.getContentResolver());
    }

    private static boolean hasName(DocumentFile documentFile) {
        // This filter runs first, so matchesFileName can call equals on the name without a null
        // check.
        return documentFile != null && documentFile.getName() != null;
    }

    private static boolean matchesFileName(File file, DocumentFile documentFile) {
        return documentFile.getName().equals(file.getName());
    }

    @Override
    public FileOutputOpener getResolver() {
        return resolver;
    }

    @Override
    public void selectByFile(File file) {
        // A null file, or a document that lists no children, does nothing. Names are compared
        // exactly, so for a.pdf every child named a.pdf is deleted but A.pdf is kept. The delete
        // results are ignored.
        if (file != null && document.listFiles() != null) {
            Stream.of(document.listFiles())
                    .filter(item -> hasName(item))
                    .filter(item -> matchesFileName(file, item))
                    .forEach(item -> item.delete());
        }
    }
}
