package navigation;

/**
 * The host that navigation views are made for; navigation views keep the container they were made
 * for. AnimatedNavigationView asks it to refresh after each switch of its top view; a host with
 * nothing to redraw keeps the default.
 */
public interface ViewContainer {
    default void refresh() {
    }
}
