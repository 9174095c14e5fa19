package availability;

/**
 * Tells whether a network of the kind the implementation checks can be used right now.
 */
public interface NetworkAvailability {
    boolean isAvailable();
}
