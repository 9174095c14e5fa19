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
        String currentUserPath = pathProvider.getCurrentUserFolderPath();
        // replaceFirst treats currentUserPath as a regex and matches it anywhere in the string,
        // not only as a prefix.
        String localPath = pathToTransform.equals(currentUserPath) ? PathUtils.ROOT : pathToTransform.replaceFirst(currentUserPath, "");
        // Restores the leading separator, so a path left as "x" after stripping becomes "/x".
        if (!localPath.startsWith(PathUtils.ROOT)) {
            localPath = PathUtils.ROOT + localPath;
        }
        return localPath;
    }
}
