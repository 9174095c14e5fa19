/*
 * Immutable flags that say which playback controls are available. The public final fields are read
 * directly, with no getters or defaults.
 */
package app.playback2;

public class Capabilities {
    public final boolean canPlay;
    public final boolean canPause;
    public final boolean canSeek;
    public final boolean canSkip;
    public final boolean canRepeat;

    public Capabilities(boolean canPlay, boolean canPause, boolean canSeek, boolean canSkip, boolean canRepeat) {
        this.canPlay = canPlay;
        this.canPause = canPause;
        this.canSeek = canSeek;
        this.canSkip = canSkip;
        this.canRepeat = canRepeat;
    }
}
