/*
 * Builds a title of the form "title : name" for one selected file or folder. The name is shown
 * decoded only when the item is encrypted and the encryption manager holds at least one key. Its
 * two collaborators are injected from the application component inside the constructor.
 */
package com.belnonex.evmelix.activity.clipboard;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.manager.EncryptionManager;

import javax.inject.Inject;

public class SingleFileSelectedTitleFactory implements TitleFactory {

    private final int titleResId;
    private final FileInfo fileInfo;

    @Inject EncryptionManager encryptionManager;
    @Inject IFileInfoDecorator fileInfoDecorator;

    public SingleFileSelectedTitleFactory(Context context, int titleResId, FileInfo fileInfo) {
        // Injection runs first, so both collaborators are set before create can use them.
        ApplicationComponent.from(context).inject(this);
        this.titleResId = titleResId;
        this.fileInfo = fileInfo;
    }

    @Override
    public String create(Context context) {

        // Both conditions must hold to show the decoded name. An encrypted item with no keys still
        // shows its raw name. For example, a title of "Copy" with the name "a.txt" gives "Copy :
        // a.txt".
        boolean encodedSingleItem = isEncryptedItem(fileInfo) && encryptionManager.hasAtLeastOneKey();
        String fileInfoName = encodedSingleItem ? fileInfo.getDecodedName() : fileInfo.getName();
        return String.format("%s : %s", context.getString(titleResId), fileInfoName);
    }

    private boolean isEncryptedItem(FileInfo item) {
        return fileInfoDecorator.isEncryptedFolder(item) || fileInfoDecorator.isFileContentEncrypted(item);
    }
}
