package app.callbacks;

/**
 * Told when the user asks a screen to reload its content.
 */
public interface Refreshable {
    void onRefresh();
}
