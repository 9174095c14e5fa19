package app.lifecycle2;

/**
 * Accepts one untyped value.
 */
public interface ValueConsumer {
    void accept(Object obj);
}
