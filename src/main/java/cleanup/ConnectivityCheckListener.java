package cleanup;

/**
 * Told when the screen checks its state on the way out (the file manager's back handling).
 */
public interface ConnectivityCheckListener {
    void onConnectivityCheck();
}
