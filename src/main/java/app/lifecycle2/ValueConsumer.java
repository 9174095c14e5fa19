package app.lifecycle2;

/**
 * Accepts one untyped value.
 */
public interface ValueConsumer<T> {
    void accept(T obj);
}
