/*
 * Maps a local path under the team folder path supplied by EvmelixPathProvider, by prefixing the
 * path with that folder.
 */
package com.belnonex.evmelix.api.bll.file.transformation.public_file;

import com.sellalin.zuzik.navigationview.file.PathUtils;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import javax.inject.Inject;

public class LocalToTeamfolderFilePathTransformation implements Transformation<String, String> {

    private final EvmelixPathProvider pathProvider;

    @Inject
    public LocalToTeamfolderFilePathTransformation(EvmelixPathProvider pathProvider) {
        this.pathProvider = pathProvider;
    }

    @Override
    public String transform(String pathToTransform) {
        // ROOT is special-cased to return the team folder path alone, with no trailing root
        // string. Any other path P becomes the team folder path followed by P, unchanged.
        return pathToTransform.equals(PathUtils.ROOT) ? pathProvider.getTeamfolderPath() : pathProvider.getTeamfolderPath() + pathToTransform;
    }
}
