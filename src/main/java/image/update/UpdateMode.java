/*
 * Three update modes, each pairing an image-reload flag with a counter-reload flag.
 */
package image.update;

public enum UpdateMode {
    UPDATE_ALL(true, true),
    UPDATE_NONE(false, false),
    UPDATE_COUNTER(false, true);

    final boolean reloadsCounter;
    final boolean reloadsImage;

    /**
     * Arguments run image first and counter second, so UPDATE_COUNTER(false, true) reloads only
     * the counter.
     */
    UpdateMode(boolean reloadsImage, boolean reloadsCounter) {
        this.reloadsImage = reloadsImage;
        this.reloadsCounter = reloadsCounter;
    }
}
