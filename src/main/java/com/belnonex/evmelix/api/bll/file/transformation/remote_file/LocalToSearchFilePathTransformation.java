/*
 * Rewrites a local path into search space by inserting the search root in front of the first ROOT
 * occurrence.
 */
package com.belnonex.evmelix.api.bll.file.transformation.remote_file;

import com.sellalin.zuzik.navigationview.file.PathUtils;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;

public class LocalToSearchFilePathTransformation implements Transformation<String, String> {

    private final String rootSearchPath;

    public LocalToSearchFilePathTransformation(String rootSearchEntryPath) {
        this.rootSearchPath = rootSearchEntryPath;
    }

    @Override
    public String transform(String pathToTransform) {
        // ROOT is read as a regular expression and only its first match is replaced, by the search
        // root followed by ROOT. A path with no match comes back unchanged.
        return pathToTransform.replaceFirst(PathUtils.ROOT, rootSearchPath + PathUtils.ROOT);
    }
}
