package app.rx3;

/**
 * Represents a function that is called with an {@link Observer}.
 */
public interface Consumer {
    /**
     * Unlike OnSubscribe.subscribe, declares no checked exceptions, so implementations must handle
     * their own.
     */
    void accept(Observer observer);
}
