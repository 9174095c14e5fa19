package app.cache6;

/**
 * Something whose collected state can be dropped and started afresh.
 */
public interface Resettable {
    void reset();
}
