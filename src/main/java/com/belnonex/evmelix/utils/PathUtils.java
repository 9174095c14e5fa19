/*
 * Splits paths into the parent of a path, or the current user folder when there is none, and the
 * chain of ancestors of a file path.
 */
package com.belnonex.evmelix.utils;

import com.belnonex.evmelix.provider.EvmelixPathProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PathUtils {

    private final static String SEPARATOR = File.separator;
    private final EvmelixPathProvider pathProvider;

    @Inject
    PathUtils(final EvmelixPathProvider pathProvider) {
        this.pathProvider = pathProvider;
    }

    public String extractPath(String path) {
        // A separator only at index 0, or none at all, falls back to the user folder, so
        // "/a/b.txt" gives "/a" but "/b.txt" and "b.txt" give the user folder path.
        if (path.lastIndexOf(SEPARATOR) > 0) {
            return path.substring(0, path.lastIndexOf(SEPARATOR));
        }
        return pathProvider.getCurrentUserFolderPath();
    }

    public List<String> getFilesPaths(final String filePath) {
        List<String> filesPathList = new ArrayList<>();
        File file = new File(filePath);
        // Inserting at index 0 puts the root first: "/a/b" gives "/", "/a", "/a/b".
        filesPathList.add(0, file.getPath());
        while ((file = file.getParentFile()) != null) {
            filesPathList.add(0, file.getPath());
        }
        return filesPathList;
    }

}
