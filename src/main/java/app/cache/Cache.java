package app.cache;

/**
 * A cache of results that can be emptied at once.
 */
public interface Cache {
    void clear();
}
