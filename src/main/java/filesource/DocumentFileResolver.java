package filesource;

import D2.k_2;

import app.io.ContentResolverOutput;
import app.io.FileOutputOpener;

import android.content.Context;

import java.io.File;

import u0.a_2;

/**
 * Resolves files against a document tree and writes through the content resolver.
 */
public class DocumentFileResolver implements FileResolver {
    private final a_2 document;
    private final FileOutputOpener resolver;

    public DocumentFileResolver(Context context, a_2 documentFile) {
        this.document = documentFile;
        this.resolver = new ContentResolverOutput(documentFile, context.getContentResolver());
    }

    private static boolean hasName(a_2 documentFile) {
        // Entries without a name are skipped before comparing, so matching never calls equals on
        // null.
        return documentFile != null && documentFile.h() != null;
    }

    private static boolean matchesFileName(File file, a_2 documentFile) {
        // Compares names only, exactly and case-sensitively; the path is not checked.
        return documentFile.h().equals(file.getName());
    }

    @Override
    public FileOutputOpener getResolver() {
        return resolver;
    }

    @Override
    public void selectByFile(File file) {
        // A null file or a document with no children does nothing.
        if (file != null && document.l() != null) {
            k_2.C(document.l())
                    .g(item -> hasName((a_2) item))
                    .g(item -> matchesFileName(file, (a_2) item))
                    .q(item -> ((a_2) item).c());
        }
    }
}
