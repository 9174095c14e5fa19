/*
 * Accepts extensions from a combined list of three video types plus the same seven audio types as
 * the audio predicate; unlike the streamed-video list it has no "3gp", and matching is
 * case-sensitive.
 */
package com.belnonex.evmelix.core.manager.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

import java.util.Arrays;
import java.util.List;

public class AllowedChromecastMediaFormatPredicate implements Predicate<String> {
    private static final List<String> streamedVideoViewTypes = Arrays.asList("mp4", "m4v", "webm",
            "mp3", "ogg", "wav", "m4a", "amr", "aac", "flac");

    @Override
    public boolean satisfied(String extension) {
        return streamedVideoViewTypes.contains(extension);
    }
}
