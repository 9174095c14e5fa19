package app.cache.cleanup;

/**
 * Receives a single value.
 */
public interface Consumer<T> {
    void accept(T value);
}
