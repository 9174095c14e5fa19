/*
 * Accepts a String extension only if it equals "3gp", "mp4", "m4v" or "webm" exactly.
 */
package app.filter2;

import java.util.Arrays;
import java.util.List;

import app.filter4.Predicate;

public class StreamingVideoFilter implements Predicate {

    private static final List STREAMING_EXTENSIONS = Arrays.asList("3gp", "mp4", "m4v", "webm");

    @Override
    public boolean test(Object o) {
        // Matching is case-sensitive, so "MP4" fails. A non-String argument throws
        // ClassCastException.
        return isStreamingExtension((String) o);
    }

    public boolean isStreamingExtension(String extension) {
        return STREAMING_EXTENSIONS.contains(extension);
    }
}
