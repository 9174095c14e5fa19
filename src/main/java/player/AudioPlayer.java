package player;

/**
 * The app's audio player, as far as the main screen uses it: released when the screen finishes.
 */
public interface AudioPlayer {
    void release();
}
