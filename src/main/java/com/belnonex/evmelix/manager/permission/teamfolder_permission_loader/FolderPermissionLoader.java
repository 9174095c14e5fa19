/*
 * Answers asynchronously whether a folder, given as FileInfo or full path, is writable.
 */
package com.belnonex.evmelix.manager.permission.teamfolder_permission_loader;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import io.reactivex.Single;

public interface FolderPermissionLoader {
    Single<Boolean> isFolderWritable(FileInfo fileInfo);

    Single<Boolean> isFolderWritable(String fullPath);
}
