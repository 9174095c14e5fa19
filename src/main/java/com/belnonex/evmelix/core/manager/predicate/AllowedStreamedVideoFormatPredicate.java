/*
 * Accepts only the four listed video extensions, compared exactly and case-sensitively; "mov" or
 * "mkv" fail here even though the general video predicate accepts them.
 */
package com.belnonex.evmelix.core.manager.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

import java.util.Arrays;
import java.util.List;

public class AllowedStreamedVideoFormatPredicate implements Predicate<String> {
    private static final List<String> streamedVideoViewTypes = Arrays.asList("3gp", "mp4", "m4v", "webm");

    @Override
    public boolean satisfied(String extension) {
        return streamedVideoViewTypes.contains(extension);
    }
}
