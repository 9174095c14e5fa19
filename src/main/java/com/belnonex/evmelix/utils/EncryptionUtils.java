/*
 * Declares, without implementing, the key lookups and name decoding that encrypted folders need.
 * Callers pass RemoteFileInfo entries and evrimex_key values and get back keys, decoded names or a
 * whole RemoteFileInfo. Every member is abstract, so what happens on a missing key or a failed
 * decode is up to the implementation bound to this type.
 */
package com.belnonex.evmelix.utils;

import com.belnonex.evrimex.EvriMexNative.EvriMexException;
import com.belnonex.evrimex.EvriMexNative.evrimex_key;
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;

/**
 * Key lookup and file-name decoding for encrypted folders. The methods prefixed "try" declare no
 * EvriMexException.
 */
public interface EncryptionUtils {
    evrimex_key recursiveGetDirectoryKey(RemoteFileInfo targetDirectory) throws EvriMexException;

    evrimex_key tryRecursiveGetDirectoryKey(RemoteFileInfo folderData);

    String decodeEncryptedFileName(RemoteFileInfo fileInfo, evrimex_key parentDirectoryKey, RemoteFileInfo rootFolderData) throws EvriMexException;

    RemoteFileInfo decodeEncryptedFileNameForFileInfo(RemoteFileInfo entity, evrimex_key key, RemoteFileInfo rootFolder) throws EvriMexException;

    String tryToFindDecodedFileName(RemoteFileInfo fileInfo, evrimex_key key, RemoteFileInfo rootFolderData);

    evrimex_key getDirectoryKeyFromCache(RemoteFileInfo targetDirectory);

    String tryGetEncodedFileName(String path, String name);

    void removeAnyEncryptedFilesCache();
}
