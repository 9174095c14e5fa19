package com.belnonex.evmelix.api.bll.file.transformation.public_file;

import com.sellalin.zuzik.navigationview.file.PathUtils;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import javax.inject.Inject;

/**
 * The inverse of LocalToTeamfolderFilePathTransformation: a path under the team folder becomes the
 * path below it, the team folder itself becomes the root. Other paths are returned unchanged.
 */
public class TeamfolderToLocalFilePathTransformation implements Transformation<String, String> {

    private final EvmelixPathProvider pathProvider;

    @Inject
    public TeamfolderToLocalFilePathTransformation(EvmelixPathProvider pathProvider) {
        this.pathProvider = pathProvider;
    }

    @Override
    public String transform(String pathToTransform) {
        String teamfolderPath = pathProvider.getTeamfolderPath();
        if (pathToTransform.equals(teamfolderPath)) {
            return PathUtils.ROOT;
        }
        return pathToTransform.startsWith(teamfolderPath + "/")
                ? pathToTransform.substring(teamfolderPath.length())
                : pathToTransform;
    }
}
