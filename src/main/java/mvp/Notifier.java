package mvp;

/**
 * Passes an event on to whoever listens for it.
 */
public interface Notifier {

    void post(Object event);
}
