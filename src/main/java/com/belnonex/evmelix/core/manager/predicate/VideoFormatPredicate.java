/*
 * Accepts eight video extensions by exact, case-sensitive lookup; it shares 3gp, mp4 and webm with
 * the streamed-video list but has no m4v.
 */
package com.belnonex.evmelix.core.manager.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

import java.util.Arrays;
import java.util.List;

public class VideoFormatPredicate implements Predicate<String>{
    private static final List<String> videoTypes = Arrays.asList("3gp", "mp4", "mov", "mkv", "flv", "avi", "ts", "webm");

    @Override
    public boolean satisfied(String extension) {
        return videoTypes.contains(extension);
    }
}
