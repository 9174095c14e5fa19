package app.lifecycle2;

/**
 * Accepts one value of type T.
 */
public interface ValueConsumer<T> {
    void accept(T obj);
}
