package com.belnonex.evmelix.api.bll.file.transformation.remote_file;

import com.belnonex.evmelix.core.interfaces.actions.Transformation;

import java.util.regex.Pattern;

public class SearchToLocalFilePathTransformation implements Transformation<String, String> {

    private final String rootSearchPath;

    public SearchToLocalFilePathTransformation(String rootSearchPath) {
        this.rootSearchPath = rootSearchPath;
    }

    @Override
    public String transform(String pathToTransform) {
        // Removes the first literal occurrence of rootSearchPath. A path without a match is returned
        // unchanged.
        return pathToTransform.replaceFirst(Pattern.quote(rootSearchPath), "");
    }
}
