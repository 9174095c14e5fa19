package app.listener;

/**
 * Takes one value.
 */
public interface ObjectConsumer {
    void accept(Object t);
}
