/*
 * Accepts a document whose MIME type begins with "image/", so "image/png" passes and "video/mp4"
 * does not; a null document or null MIME type is rejected.
 */
package app.cache.file;

import app.documentfile.DocumentFileContract;
import app.filter4.Predicate;

public final class ImageTypeFilter implements Predicate {
    @Override
    public boolean test(Object item) {
        return isImage((DocumentFileContract) item);
    }

    public boolean isImage(DocumentFileContract documentFile) {
        String mimeType = documentFile != null ? documentFile.getMimeType() : null;
        return mimeType != null && mimeType.startsWith("image/");
    }
}
