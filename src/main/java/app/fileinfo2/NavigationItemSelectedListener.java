package app.fileinfo2;

/**
 * Receives the picks made on a player's control bar: the navigation entries (home, search,
 * favourites, ...) and the file actions (share, rename, send, ...). Every method does nothing by
 * default, so a listener overrides only the picks it handles.
 */
public interface NavigationItemSelectedListener {

    default void onItemsSelected(int count) {
    }

    default void onHelpSelected() {
    }

    default void onTrashSelected() {
    }

    default void onSharedSelected() {
    }

    default void onOfflineSelected() {
    }

    default void onFavoritesSelected() {
    }

    default void onSearchSelected() {
    }

    default void onHomeSelected() {
    }

    default void onSettingsSelected() {
    }

    default void onCloseSelected() {
    }

    default void onShareClicked() {
    }

    default void onItemSelected(int adapterPosition) {
    }

    default void onRenameClicked() {
    }

    default void onSendClicked() {
    }

    default void onMenuShown() {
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
}
