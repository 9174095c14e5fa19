package app.fileinfo2;

/**
 * The host a player view asks to close; the player screen finishes when asked.
 */
public interface CloseListener {
    void onCloseRequested();

    /**
     * The name the player views call; it asks the host to close.
     */
    default void close() {
        onCloseRequested();
    }
}
