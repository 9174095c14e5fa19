/*
 * Checks that an auto-upload source folder still resolves, through the application Context, to an
 * existing directory. The result decides whether the folder can be used.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.belnonex.evmelix.loading.auto_upload.AutoUploadSourceFolder;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FolderValidator {
    private final Context context;

    @Inject
    public FolderValidator(Context context) {
        this.context = context;
    }

    public boolean isFolderValid(AutoUploadSourceFolder folderToValidate) {
        DocumentFile documentFile = folderToValidate.toDocumentFile(context);
        // The null check comes first, so a folder that cannot be turned into a DocumentFile counts
        // as invalid instead of throwing. An existing plain file at that location also fails the
        // test.
        return documentFile != null && documentFile.exists() && documentFile.isDirectory();
    }
}
