package app.playback3;

/**
 * Predicate over untyped items; true when obj matches.
 */
public interface ItemMatcher {
    boolean matches(Object obj);
}
