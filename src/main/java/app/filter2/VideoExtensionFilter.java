/*
 * Accepts a String extension only if it exactly matches one of ten lowercase entries. The list
 * includes audio extensions, so "mp3" and "flac" pass as well as "mp4".
 */
package app.filter2;

import java.util.Arrays;
import java.util.List;

import app.filter4.Predicate;

public class VideoExtensionFilter implements Predicate {

    private static final List VIDEO_EXTENSIONS = Arrays.asList("mp4", "m4v", "webm", "mp3", "ogg", "wav", "m4a", "amr", "aac", "flac");

    @Override
    public boolean test(Object item) {
        return isVideoExtension((String) item);
    }

    public boolean isVideoExtension(String extension) {
        return VIDEO_EXTENSIONS.contains(extension);
    }
}
