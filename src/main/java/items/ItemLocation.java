package items;

/**
 * Where a toolbar item is shown: on the toolbar, in its popup menu, in the floating action button
 * menu, or nowhere.
 */
public enum ItemLocation {
    TOOLBAR,
    POPUP,
    FAB,
    NONE
}
