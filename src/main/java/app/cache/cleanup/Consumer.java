package app.cache.cleanup;

/**
 * Receives a single value of any type.
 */
public interface Consumer {
    void accept(Object value);
}
