/*
 * Identifiers for every toolbar, popup, FAB, selection, navigation and debug action, grouped by
 * the existing comments. The mapper interfaces take these values to look up image and text
 * resource ids. ordinal() follows declaration order, so inserting or reordering constants shifts
 * the numbers of every later constant.
 */
package com.belnonex.evmelix.core.views.contextbar.toolbar;

public enum  ToolbarItemType {

    // Left-hand mode items
    ADD,
    SELECT_MODE,

    // Left-hand mode menu items
    ADD_IMAGE,
    CAMERA,

    // Main toolbar
    // General
    DOWNLOAD,
    DOWNLOAD_FOLDER,

    FAVORITE,
    REMOVE_FROM_FAVORITE,
    SOCIAL_SHARE,
    SHARE_FOLDER,
    REMOVE_SOCIAL_SHARE,
    ADAPT_SHARE_SETTINGS,
    DELETE_INACTIVE_SHARES,

    DELETE,
    MOVE,
    COPY_FILE,
    SLIDESHOW,
    STOP_SLIDESHOW,
    RENAME,
    COPY,
    SELECT_ALL,
    DESELECT_ALL,
    OPEN_WITH,
    SEND_FILE_TO,
    SCAN_TO_FILE,
    UPLOAD,

    NEW_FOLDER,
    NEW_ENCRYPTED_FOLDER,
    REFRESH,
    SORT,
    SEARCH,
    GRID_VIEW,
    LIST_VIEW,
    HELP,
    SETTINGS,

    PICTURE_INFO,
    ROTATE_LEFT,
    ROTATE_RIGHT,
    DOWNLOAD_AUDIO_PLAYER,
    OFFLINE_PIN_AUDIO_PLAYER,

    // Background works
    INFO,
    PAUSE_ALL_JOBS,
    /**
     * A separate constant from PAUSE_ALL_JOBS, so a mapper can give it its own image or text.
     */
    PAUSE_ALL_JOBS_INACTIVE,
    RESUME_ALL_JOBS,
    CANCEL_ALL_JOBS,

    // Chromecast
    CHROMECAST,

    CLEAR_JOBS_HISTORY,

    // Right-hand side menu items
    BURGER_MENU,

    // Backup works
    START_BACKUP,
    RESTORE_BACKUP,

    // FAB
    FAB_CANCEL,
    /**
     * FAB_OPEN and FAB_CANCEL, like MORE and MORE_CLOSE, are separate constants for the two
     * states, each mapped on its own.
     */
    FAB_OPEN,
    UPLOAD_FROM_GALLERY,


    MORE,
    MORE_CLOSE,

    // Select modes
    CLOSE_SELECT_MODE,
    OK,
    CANCEL,

    // Breadcrumb
    BREADCRUMB,

    // Navigation
    SWIPE_LEFT,
    SWIPE_RIGHT,
    BACK,

    //Debug
    SIMULATE_FAKE_ERROR,
    SIMULATE_TOKEN_EXPIRED
}
