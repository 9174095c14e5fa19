/*
 * Turns a file path into a title naming the folder that holds the file. The shared string utility
 * first rewrites the path relative to its root folder, and then the trailing file name is cut off.
 */
package com.belnonex.evmelix.views.picturegallery;

import android.content.Context;

import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.utils.EvmeLixSpecificStringUtils;

import java.io.File;

public class FileExifInfoTitleFactory implements ExifInfoTitleFactory {
    private final EvmelixPathProvider evmelixPathProvider;

    public FileExifInfoTitleFactory(EvmelixPathProvider evmelixPathProvider) {
        this.evmelixPathProvider = evmelixPathProvider;
    }

    @Override
    public String create(Context context, String filePath) {
        final String baseTitle = EvmeLixSpecificStringUtils.getRootFolderNameForPath(context, filePath, evmelixPathProvider);
        return removeFileNameFromPath(baseTitle);
    }

    /**
     * Only the trailing separator plus file name is removed. For example,
     * "Photos/a.jpg" with file name "a.jpg" becomes "Photos".
     */
    private String removeFileNameFromPath(String baseTitle) {
        final String fileName = FileUtils.extractFileName(baseTitle);
        final String suffix = File.separator + fileName;
        // Only an exact trailing separator-plus-name match is cut, so a title that does not end
        // with the extracted name comes back unchanged. An empty name makes the suffix the
        // separator alone, so only a trailing separator is removed.
        if (baseTitle.endsWith(suffix)) {
            return baseTitle.substring(0, baseTitle.length() - suffix.length());
        }
        return baseTitle;
    }
}
