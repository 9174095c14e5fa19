package contract;

/**
 * The error view of the player: shows the message an error was turned into.
 */
public interface PlayerListener {
    void showError(String message);
}
