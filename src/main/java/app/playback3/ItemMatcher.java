package app.playback3;

/**
 * Predicate over untyped items; true when item matches.
 */
public interface ItemMatcher {
    boolean matches(Object item);
}
