/*
 * Accepts a String extension only if it exactly matches one of eight lowercase video container
 * extensions. For example, "mkv" passes and "MKV" fails, and a non-String input throws
 * ClassCastException.
 */
package app.filter2;

import java.util.Arrays;
import java.util.List;

import app.filter4.Predicate;

public class VideoContainerFilter implements Predicate {

    private static final List CONTAINER_EXTENSIONS = Arrays.asList("3gp", "mp4", "mov", "mkv", "flv", "avi", "ts", "webm");

    @Override
    public boolean test(Object item) {
        return isVideoContainer((String) item);
    }

    public boolean isVideoContainer(String extension) {
        return CONTAINER_EXTENSIONS.contains(extension);
    }

}
