package selectioncheck;

/**
 * Tells whether the list is in select mode (has a selection) right now.
 */
public interface SelectionChecker {
    boolean hasSelection();
}
