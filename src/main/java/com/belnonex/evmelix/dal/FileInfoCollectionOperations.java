/*
 * Checks whether a list of file entries holds only directories or only non-directory entries.
 */
package com.belnonex.evmelix.dal;

import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.List;

public interface FileInfoCollectionOperations {

    boolean containsOnlyFolders(List<FileInfo> list);

    boolean containsOnlyFiles(List<FileInfo> list);
}
