/*
 * Accepts a String extension only if it equals one of seven lowercase audio extensions.
 */
package app.filter2;

import java.util.Arrays;
import java.util.List;

import app.filter4.Predicate;

public class AudioExtensionFilter implements Predicate {
    private static final List AUDIO_EXTENSIONS = Arrays.asList("mp3", "ogg", "wav", "m4a", "amr", "aac", "flac");

    @Override
    public boolean test(Object item) {
        // The input must be a String or the cast throws ClassCastException. Matching is
        // case-sensitive, so "mp3" passes and "MP3" fails.
        return isAudioExtension((String) item);
    }

    public boolean isAudioExtension(String extension) {
        return AUDIO_EXTENSIONS.contains(extension);
    }
}
