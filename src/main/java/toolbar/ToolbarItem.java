package toolbar;

/**
 * An entry of the viewer toolbar: a button or a menu item.
 */
public interface ToolbarItem {
    boolean isMenuItem();
}
