/*
 * Answers both checks by counting entries of the unwanted kind with a stream and testing that
 * count for zero.
 */
package com.belnonex.evmelix.dal;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.List;

public class FileInfoCollectionOperationsImpl implements FileInfoCollectionOperations {

    @Override
    public boolean containsOnlyFolders(final List<FileInfo> list) {
        long notDirectoryFiles = Stream.of(list)
                .filter(fileInfo -> !fileInfo.isDirectory())
                .count();
        // An empty list has zero entries of either kind, so it counts as only folders and as only
        // files at the same time.
        return notDirectoryFiles == 0;
    }

    @Override
    public boolean containsOnlyFiles(final List<FileInfo> list) {
        long directOryCount = Stream.of(list)
                .filter(fileInfo -> fileInfo.isDirectory())
                .count();
        return directOryCount == 0;
    }
}
