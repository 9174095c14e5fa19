/*
 * Maps a local path under the current user's folder path supplied by EvmelixPathProvider, by
 * prefixing the path with that folder.
 */
package com.belnonex.evmelix.api.bll.file.transformation.remote_file;

import com.sellalin.zuzik.navigationview.file.PathUtils;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import javax.inject.Inject;

public class LocalToRemoteFilePathTransformation implements Transformation<String, String> {

    private final EvmelixPathProvider pathProvider;

    @Inject
    public LocalToRemoteFilePathTransformation(EvmelixPathProvider pathProvider) {
        this.pathProvider = pathProvider;
    }

    @Override
    public String transform(String pathToTransform) {
        // ROOT returns the user folder path alone. Any other path P becomes the user folder path
        // followed by P, unchanged, and the folder is read again on each call.
        return pathToTransform.equals(PathUtils.ROOT) ? pathProvider.getCurrentUserFolderPath() : pathProvider.getCurrentUserFolderPath() + pathToTransform;
    }
}
