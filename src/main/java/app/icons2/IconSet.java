package app.icons2;

import javax.inject.Inject;

import app.encrypt.filter.EncryptedFileFilter;
import app.sync.filter.InMemoryRenmeBexFilter;
import app.upload3.UploadPathResolver;

/**
 * Builds the folder icon factory of a list from a pair of icon providers (plain and selected),
 * with the upload-root, encryption and sync checks the factory uses to pick the folder kind.
 */
public class IconSet {
    private final UploadPathResolver uploadPathsProvider;
    private final EncryptedFileFilter encryptedDirectoryPredicate;
    private final InMemoryRenmeBexFilter renmeBexPredicate;

    @Inject
    public IconSet(UploadPathResolver uploadPathsProvider,
                   EncryptedFileFilter encryptedDirectoryPredicate,
                   InMemoryRenmeBexFilter renmeBexPredicate) {
        this.uploadPathsProvider = uploadPathsProvider;
        this.encryptedDirectoryPredicate = encryptedDirectoryPredicate;
        this.renmeBexPredicate = renmeBexPredicate;
    }

    public FileItemFactory create(IconProvider folderIconProvider, IconProvider selectedFolderIconProvider) {
        return new FileItemFactory(folderIconProvider, selectedFolderIconProvider,
                uploadPathsProvider, encryptedDirectoryPredicate, renmeBexPredicate);
    }
}
