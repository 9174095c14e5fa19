/*
 * Stateless predicate that accepts a path only when it equals the navigation library's root path
 * constant exactly.
 */
package com.belnonex.evmelix.predicate.file_info;

import com.sellalin.zuzik.navigationview.file.PathUtils;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

import javax.inject.Inject;

public class SearchFilePredicate implements Predicate<String> {

    @Inject
    public SearchFilePredicate() {
    }

    @Override
    public boolean satisfied(String path) {
        // Exact equality with no normalisation, so an extra trailing separator fails.
        return path.equals(PathUtils.ROOT);
    }

}
