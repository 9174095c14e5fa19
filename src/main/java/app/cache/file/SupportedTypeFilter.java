/*
 * Accepts a document when FileProcessingManager reports its path as encryptable or decryptable.
 * The path is derived from the document's URI string with FilePathHelper.pathFromUri, and test
 * casts the untyped item to DocumentFileContract first.
 */
package app.cache.file;

import app.common.FilePathHelper;
import app.crypto.FileProcessingManager;
import app.documentfile.DocumentFileContract;
import app.filter4.Predicate;

public class SupportedTypeFilter implements Predicate {
    private final FileProcessingManager typeChecker;

    public SupportedTypeFilter(FileProcessingManager fileProcessingManager) {
        this.typeChecker = fileProcessingManager;
    }

    @Override
    public boolean test(Object item) {
        return isSupported((DocumentFileContract) item);
    }

    public boolean isSupported(DocumentFileContract documentFile) {
        String path = FilePathHelper.pathFromUri(documentFile.getUri().toString());
        return typeChecker.isEncryptable(path) || typeChecker.isDecryptable(path);
    }
}
