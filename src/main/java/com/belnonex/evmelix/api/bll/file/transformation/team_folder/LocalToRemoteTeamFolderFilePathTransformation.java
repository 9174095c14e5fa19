/*
 * Maps a local path into the team folder by putting the cache root folder name in place of the
 * first slash, and the bare root "/" becomes just that name.
 */
package com.belnonex.evmelix.api.bll.file.transformation.team_folder;

import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

public class LocalToRemoteTeamFolderFilePathTransformation implements Transformation<String, String> {
    private final EvmelixPathProvider evmelixPathProvider;

    public LocalToRemoteTeamFolderFilePathTransformation(EvmelixPathProvider evmelixPathProvider) {
        this.evmelixPathProvider = evmelixPathProvider;
    }

    @Override
    public String transform(String localPath) {
        if (localPath.equals("/")) {
            return evmelixPathProvider.getCacheRootFolderName();
        } else {
            // Only the first "/" is replaced, so with root name R the path "/docs/a.txt" becomes
            // "R/docs/a.txt"; a path with no slash comes back unchanged.
            return localPath.replaceFirst("/", evmelixPathProvider.getCacheRootFolderName() + "/");
        }
    }
}
