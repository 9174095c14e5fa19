package callbacks;

/**
 * Told that the main navigation is about to switch screens.
 */
public interface Callback {
    void onNavigate();
}
