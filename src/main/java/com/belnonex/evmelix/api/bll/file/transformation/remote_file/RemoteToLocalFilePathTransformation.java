/*
 * Turns a remote path under the current user's folder into a local path that always begins with
 * ROOT.
 */
package com.belnonex.evmelix.api.bll.file.transformation.remote_file;

import com.sellalin.zuzik.navigationview.file.PathUtils;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

public class RemoteToLocalFilePathTransformation implements Transformation<String, String> {

    private final EvmelixPathProvider pathProvider;

    public RemoteToLocalFilePathTransformation(EvmelixPathProvider pathProvider) {
        this.pathProvider = pathProvider;
    }

    @Override
    public String transform(String pathToTransform) {
        // The user folder is read on each call, so a change in the provider applies from the next
        // transform onward.
        String currentUserPath = pathProvider.getCurrentUserFolderPath();
        // currentUserPath is removed literally, and only when it is a prefix of the string.
        String localPath = pathToTransform.equals(currentUserPath) ? PathUtils.ROOT
                : pathToTransform.startsWith(currentUserPath) ? pathToTransform.substring(currentUserPath.length()) : pathToTransform;
        // Ensures the result begins with ROOT. For example, with user folder U, the path U
        // followed by x is stripped to x, which then gets ROOT prepended unless x already starts
        // with it. A path that does not start with U keeps its text and gains the same prefix if
        // needed.
        if (!localPath.startsWith(PathUtils.ROOT)) {
            localPath = PathUtils.ROOT + localPath;
        }
        return localPath;
    }
}
