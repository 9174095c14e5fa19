/*
 * Maps a locally edited cached file back to its remote path. The folder part comes from stripping
 * the cache folder prefix from the file's parent directory. If that folder is encrypted, the
 * cached folder listing is searched for a child whose decoded name matches the local name, and the
 * match's stored name is used. Otherwise, or when no child matches, CacheManager computes the
 * remote path from the local file. The constructor injects the dependencies, and the lookups rely
 * on them.
 */
package com.belnonex.evmelix.background.jobs;

import android.content.Context;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import java.io.File;

import javax.inject.Inject;

import org.apache.commons.lang.StringUtils;

public class RemotePathExtractor {
    private static final String PATH_SEPARATOR = "/";

    @Inject
    @Default
    ApiClientWrapper apiClientWrapper;
    @Inject
    CacheManager cacheManager;
    @Inject
    ICachedRemoteFileMgr cachedRemoteFileMgr;
    @Inject
    EvmelixPathProvider pathProvider;
    @Inject
    EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate;

    private final File editedFile;

    public RemotePathExtractor(Context context, File uploadedFile) {
        ApplicationComponent.from(context).inject(this);
        this.editedFile = uploadedFile;
    }

    public String getRemotePath() {
        String remoteFolderName = getRemoteFolderName();

        if (isEncryptedFolder(remoteFolderName)) {
            // This is a blocking cache read, so getRemotePath blocks its caller. A null folder is
            // handled below by falling back to the CacheManager path.
            RemoteFileInfo remoteFolder = cachedRemoteFileMgr.blockingGetFileFromCache(remoteFolderName);

            Optional<FileInfo> encryptedFile = findEncryptedFileInFolderByDecryptedName(remoteFolder, editedFile.getName());

            if (encryptedFile.isPresent()) {
                // Joins the folder with the encrypted child's stored name rather than the local
                // decrypted name, for example folder docs plus the stored name of report.txt.
                return remoteFolderName + PATH_SEPARATOR + encryptedFile.get().getName();
            } else {
                return getCorrespondingRemoteFilePath();
            }
        } else {
            return getCorrespondingRemoteFilePath();
        }
    }

    private String getRemoteFolderName() {
        String fullPathWithoutIhiddirivePrefix = FileUtils.getParentDirPath(editedFile.getPath()); // removes file name
        // For example, a cache folder of /c and a parent of /c/docs/sub give the remainder
        // /docs/sub, which the check below trims to docs/sub.
        String remoteFolderPath = StringUtils.difference(pathProvider.getCacheFolderPath(), fullPathWithoutIhiddirivePrefix);

        return remoteFolderPath.startsWith(PATH_SEPARATOR) ?
                remoteFolderPath.substring(1, remoteFolderPath.length()) :
                remoteFolderPath;
    }

    private boolean isEncryptedFolder(String remoteFolderName) {
        return encryptedRemoteFilePathPredicate.satisfied(remoteFolderName);
    }

    private Optional<FileInfo> findEncryptedFileInFolderByDecryptedName(RemoteFileInfo encryptedFolderInfo, String originalFileName) {
        if (encryptedFolderInfo == null) {
            return Optional.empty();
        }

        // The first child whose decoded name equals the local name wins, and any later child with
        // the same name is ignored.
        return Stream.of(encryptedFolderInfo.getChilds())
                .filter(child -> child.getDecodedName().equals(originalFileName))
                .findFirst();
    }

    private String getCorrespondingRemoteFilePath() {
        return cacheManager.getCorrespondingRemoteFilePath(editedFile);
    }
}
