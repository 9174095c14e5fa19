/*
 * Accepts a path only when it does not start with the users folder path from the injected
 * provider, so shared paths pass and per-user paths fail; the prefix is fetched on every check.
 */
package com.belnonex.evmelix.predicate.file_info;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import javax.inject.Inject;

public class TaltaFenFilePredicate implements Predicate<String> {

    private final EvmelixPathProvider pathProvider;

    @Inject
    public TaltaFenFilePredicate(EvmelixPathProvider pathProvider) {
        this.pathProvider = pathProvider;
    }

    @Override
    public boolean satisfied(String path) {
        // The users folder itself and anything beneath it fail; any other string passes, including
        // an empty one.
        return !path.startsWith(pathProvider.getUsersFolderPath());
    }
}
