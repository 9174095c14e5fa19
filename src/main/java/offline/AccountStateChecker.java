/*
 * Decides whether an auto-upload source folder can be used. It converts the folder to a
 * DocumentFile with the stored Context and requires the result to be non-null, existing and
 * readable.
 */
package offline;

import app.domain.repository.AutoUploadSourceFolder;

import android.content.Context;

public class AccountStateChecker {

    private final Context context;

    public AccountStateChecker(Context context) {
        this.context = context;
    }

    public boolean isOfflineAvailable(AutoUploadSourceFolder folder) {
        boolean available;
        androidx.documentfile.provider.DocumentFile folderAsDocumentFile = folder.toDocumentFile(context);
        // A null DocumentFile stops the && chain before exists(), giving false.
        if (folderAsDocumentFile != null && folderAsDocumentFile.exists() && folderAsDocumentFile.canRead()) {
            available = true;
        } else {
            available = false;
        }
        return available;
    }
}
