/*
 * Accepts a document whose MIME type begins with "video/", so "video/mp4" passes and "image/png"
 * does not; a null document or null MIME type is rejected.
 */
package app.cache.file;

import app.documentfile.DocumentFileContract;
import app.filter4.Predicate;

public final class VideoTypeFilter implements Predicate {
    @Override
    public boolean test(Object item) {
        return isVideo((DocumentFileContract) item);
    }

    public boolean isVideo(DocumentFileContract documentFile) {
        String mimeType = documentFile != null ? documentFile.getMimeType() : null;
        return mimeType != null && mimeType.startsWith("video/");
    }
}
