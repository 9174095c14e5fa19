package navigation;

/**
 * Receives one found item: the current navigation view, or a token popped from the history.
 */
public interface NavigationItem {
    void accept(Object item);
}
