package navigation;

/**
 * Receives single values pushed by a source.
 */
public interface ValueListener {
    void onValue(Object value);
}
