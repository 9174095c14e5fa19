package callback;

/**
 * Told the first item index of the visible row and the row width in pixels when the row changes.
 */
public interface ScrollOffsetListener {
    void onScrollChanged(int offset, int width);
}
