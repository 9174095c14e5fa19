/*
 * Removes the cache root folder name from a team-folder path, the reverse of the local-to-remote
 * mapping; the constructor injects the path provider from the application component, so transform
 * needs that step first.
 */
package com.belnonex.evmelix.api.bll.file.transformation.team_folder;

import android.content.Context;

import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import javax.inject.Inject;

public class TeamFolderToLocalFilePathTransformation implements Transformation<String, String> {
    @Inject
    EvmelixPathProvider evmelixPathProvider;

    public TeamFolderToLocalFilePathTransformation(Context context) {
        ApplicationComponent.from(context).inject(this);
    }

    @Override
    public String transform(String pathPartEqualsHome) {
        // The root name is used as a regex and only its first match is removed, so with root name
        // R the path "R/docs/a.txt" becomes "/docs/a.txt" and "R" alone becomes an empty string.
        return pathPartEqualsHome.replaceFirst(evmelixPathProvider.getCacheRootFolderName(), "");
    }
}
