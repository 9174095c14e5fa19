/*
 * Accepts a path only when it starts with the current user's folder path, which is fetched from
 * the injected path provider on every check rather than stored.
 */
package com.belnonex.evmelix.predicate.file_info;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import javax.inject.Inject;

public class RemoteFilePredicate implements Predicate<String> {
    private final EvmelixPathProvider pathProvider;

    @Inject
    RemoteFilePredicate(EvmelixPathProvider pathProvider) {
        this.pathProvider = pathProvider;
    }

    @Override
    public boolean satisfied(String path) {
        // Plain string prefix test, so a null path throws NullPointerException.
        return path.startsWith(pathProvider.getCurrentUserFolderPath());
    }
}
