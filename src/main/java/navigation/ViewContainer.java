package navigation;

/**
 * Marker type with no members; navigation views keep the container they were made for.
 */
public interface ViewContainer {
}
