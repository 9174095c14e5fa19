package availability;

/**
 * Tells whether a network of the kind the implementation checks can be used right now.
 */
public interface NetworkAvailability {
    boolean isAvailable();

    /**
     * The same check under the name the connection-minded callers use.
     */
    default boolean isConnected() {
        return isAvailable();
    }
}
