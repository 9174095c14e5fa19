package app.fileinfo2;

/**
 * Receives the selections of a menu: the file actions of the player menu and the entries of the
 * navigation menu. Every callback does nothing unless the listener overrides it, so a listener
 * takes only the selections it handles.
 */
public interface NavigationItemSelectedListener {

    default void onItemSelected(int adapterPosition) {
    }

    default void onItemsSelected(int count) {
    }

    default void onMenuShown() {
    }

    default void onShareClicked() {
    }

    default void onRenameClicked() {
    }

    default void onSendClicked() {
    }

    default void onEditClicked() {
    }

    default void onExportClicked() {
    }

    default void onPrintClicked() {
    }

    default void onSlideshowClicked() {
    }

    default void onOpenWithClicked() {
    }

    default void onHomeSelected() {
    }

    default void onFavoritesSelected() {
    }

    default void onSharedSelected() {
    }

    default void onOfflineSelected() {
    }

    default void onTrashSelected() {
    }

    default void onSearchSelected() {
    }

    default void onSettingsSelected() {
    }

    default void onHelpSelected() {
    }

    default void onCloseSelected() {
    }
}
