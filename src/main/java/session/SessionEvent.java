package session;

/**
 * An event the session host reports while the main screen is running.
 */
public interface SessionEvent {

    /**
     * A notice from the session for the user.
     */
    final class Notice implements SessionEvent {
    }
}
