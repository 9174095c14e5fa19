package cleanup;

/**
 * Told when the user presses back on a screen.
 */
public interface BackHandler {
    void onBackPressed();
}
