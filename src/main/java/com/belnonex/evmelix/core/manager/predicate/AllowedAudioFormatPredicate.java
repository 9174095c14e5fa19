/*
 * Accepts an extension only if it exactly matches one of seven lowercase audio extensions; the
 * lookup is case-sensitive, so "MP3" fails while "mp3" passes.
 */
package com.belnonex.evmelix.core.manager.predicate;

import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

import java.util.Arrays;
import java.util.List;

public class AllowedAudioFormatPredicate implements Predicate<String> {
    private static final List<String> streamedAudioViewTypes = Arrays.asList("mp3", "ogg", "wav", "m4a", "amr", "aac", "flac");

    @Override
    public boolean satisfied(String extension) {
        return streamedAudioViewTypes.contains(extension);
    }
}
