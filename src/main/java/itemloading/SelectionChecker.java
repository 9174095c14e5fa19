package itemloading;

/**
 * Tells whether the list it belongs to is in select mode right now.
 */
public interface SelectionChecker {
    boolean isSelectMode();
}
