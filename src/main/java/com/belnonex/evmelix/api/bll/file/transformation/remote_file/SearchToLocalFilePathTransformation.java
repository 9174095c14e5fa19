package com.belnonex.evmelix.api.bll.file.transformation.remote_file;

import com.belnonex.evmelix.core.interfaces.actions.Transformation;

public class SearchToLocalFilePathTransformation implements Transformation<String, String> {

    private final String rootSearchPath;

    public SearchToLocalFilePathTransformation(String rootSearchPath) {
        this.rootSearchPath = rootSearchPath;
    }

    @Override
    public String transform(String pathToTransform) {
        // Removes the first regex match of rootSearchPath. A path without a match is returned
        // unchanged.
        return pathToTransform.replaceFirst(rootSearchPath, "");
    }
}
