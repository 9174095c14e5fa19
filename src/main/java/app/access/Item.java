package app.access;

/**
 * Marker type of the things a background job works on.
 */
public interface Item {
}
