package navigation;

/**
 * Callback with no argument and no result, run when a navigation step has nothing to hand on
 * (no current view, empty history).
 */
public interface Callback {
    void call();
}
