/*
 * Merges a new path with an old one. The inner entries of the new path survive only if the old
 * path also has them. The last entry is kept in every case.
 */
package com.belnonex.evmelix.views.entity_view.screen.search.navigation_view_wrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchFilePathBuilder {
    public List<String> buildNewPathAccordingToOld(List<String> oldPath, List<String> newPath) {
        final List<String> result = new ArrayList<>();
        if (!newPath.isEmpty()) {
            final int lastIndex = newPath.size() - 1;
            for (int i = 0; i < lastIndex; i++) {
                final String pathItem = newPath.get(i);
                if (oldPath.contains(pathItem)){
                    result.add(pathItem);
                }
            }
            // For example, old [a, b] and new [a, c, d] give [a, d]. An empty new path gives an
            // empty list.
            result.add(newPath.get(lastIndex));
        }
        return result;
    }
}
