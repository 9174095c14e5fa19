package app.rx3;

/**
 * A source that can be subscribed to with an {@link Observer2}.
 */
public interface SingleSource {
    /**
     * @param observer the observer to send the subscription and
     * eventual results to
     */
    void subscribe(Observer2 observer);
}
