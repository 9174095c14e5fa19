package app.copy;

import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * Decides per file during a tree scan and may add to the shared result list.
 */
public interface CopyPredicate {
    /**
     * Handles one file found while scanning a document tree.
     * @param context The context
     * @param files The list collecting the results
     * @param documentFile The tree document whose children are being listed
     * @param displayName The file's display name
     * @param mimeType The file's MIME type
     * @param lastModified The last modification time
     * @param size The file size
     * @param uri The file's document URI
     * @return false to stop the scan
     */
    boolean canCopy(Context context, List<?> files, androidx.documentfile.provider.DocumentFile documentFile, String displayName, String mimeType, long lastModified, long size, Uri uri);
}
