/*
 * Holds a search root and hands out transformations that strip it from search paths.
 */
package com.belnonex.evmelix.api.bll.file.transformation.remote_file;

import com.belnonex.evmelix.core.interfaces.actions.Transformation;

public class SearchToLocalFilePathTransformationProvider {

    private final String rootSearchPath;

    public SearchToLocalFilePathTransformationProvider(String rootSearchEntryPath) {
        this.rootSearchPath = rootSearchEntryPath;
    }

    /**
     * Each call returns a new SearchToLocalFilePathTransformation bound to the same search root.
     */
    public Transformation<String, String> get(){
        return new SearchToLocalFilePathTransformation(rootSearchPath);
    }
}
