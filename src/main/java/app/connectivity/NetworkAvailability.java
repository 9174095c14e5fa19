package app.connectivity;

/**
 * Tells whether the device has a network connection.
 */
public interface NetworkAvailability {
    boolean isConnected();
}
