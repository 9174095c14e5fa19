/*
 * Defines the closed set of user actions reported to the tracker, with one nested subclass per
 * action, each carrying ActionParams. A caller constructs an event and can attach a ParamsProvider
 * with withParams, which changes the same instance and returns it so the calls chain. The tracker
 * later calls getParams, which asks the provider at that moment rather than when it was attached.
 * Without withParams the provider is a NullActionParamsProvider. Equality and hashing depend only
 * on the event's class, so events compare and group by type whatever params they hold.
 */
package com.belnonex.evmelix.tracking

import com.belnonex.evmelix.core.tracker.param.Event
import com.belnonex.evmelix.core.tracker.param.ParamsProvider
import com.belnonex.evmelix.tracking.param.action.ActionParams
import com.belnonex.evmelix.tracking.param.action.NullActionParamsProvider

/**
 * Implements Event with ActionParams so the tracker reads params through getParams; the subclasses
 * add no members of their own and differ only by their type.
 */
sealed class TrackingEvent : Event<ActionParams> {

    /**
     * Each action is a class rather than an object, so each constructor call gives a fresh
     * instance with its own provider slot, and withParams on one instance does not affect another.
     */
    class REGISTER : TrackingEvent()

    class LOGIN : TrackingEvent()

    class SWIPE_NEXT : TrackingEvent()

    class SWIPE_BACK : TrackingEvent()

    class ACCEPT : TrackingEvent()

    class DENY : TrackingEvent()

    // Files
    class UPLOAD_FROM_FILE : TrackingEvent()

    class UPLOAD_FROM_CAMERA : TrackingEvent()

    //Settings
    class PIN_PROTECTION_ON : TrackingEvent()

    class PIN_PROTECTION_OFF : TrackingEvent()

    class PIN_PROTECTION_CHANGED : TrackingEvent()

    class PRIVACY_POLICY : TrackingEvent()

    class SEND_ERROR_REPORTS_ON : TrackingEvent()

    class SEND_ERROR_REPORTS_OFF : TrackingEvent()

    class TRACKING_ON : TrackingEvent()

    class TRACKING_OFF : TrackingEvent()

    class SHOW_SYSTEM_FOLDER_ON : TrackingEvent()

    class SHOW_SYSTEM_FOLDER_OFF : TrackingEvent()

    class SHOW_EXTENSIONS_ON : TrackingEvent()

    class SHOW_EXTENSIONS_OFF : TrackingEvent()

    class SHOW_THUMBNAILS_OFF : TrackingEvent()

    class SHOW_THUMBNAILS_ON : TrackingEvent()

    class UPLOAD_ON : TrackingEvent()

    class UPLOAD_PHOTOS_ON : TrackingEvent()

    class UPLOAD_VIDEO_ON : TrackingEvent()

    class UPLOAD_MOBILE_ON : TrackingEvent()

    class WIFI_ONLY : TrackingEvent()

    class WIFI_AND_MOBILE : TrackingEvent()

    // View
    class LIST_MODE : TrackingEvent()

    class GRID_MODE : TrackingEvent()

    // Selected Mode
    class SELECT_MODE : TrackingEvent()

    class SORT : TrackingEvent()

    class VIEW_FILE : TrackingEvent()

    class OPEN_WITH : TrackingEvent()

    // User interaction
    class FAB_CLICK : TrackingEvent()

    class BACK : TrackingEvent()

    class DOWNLOAD : TrackingEvent()

    class AVAILABLE_OFFLINE : TrackingEvent()

    class DELETE_OFFLINE_AVAILABILITY : TrackingEvent()

    class MENU_MORE : TrackingEvent()

    class REPEAT : TrackingEvent()

    class REWIND : TrackingEvent()

    class PLAY : TrackingEvent()

    class FORWARD : TrackingEvent()

    class SHUFFLE : TrackingEvent()

    class CLOSE : TrackingEvent()

    class NAVIGATE_SWIPE : TrackingEvent()

    class START_SLIDESHOW : TrackingEvent()

    class STOP_SLIDESHOW : TrackingEvent()

    class ROTATE_LEFT : TrackingEvent()

    class ROTATE_RIGHT : TrackingEvent()

    class DOWNLOAD_FOLDER : TrackingEvent()

    class DELETE : TrackingEvent()

    class DELETE_CONFIRMED : TrackingEvent()

    class DELETE_CANCELED : TrackingEvent()

    class DELETE_DIALOG : TrackingEvent()

    class UNSHARE_DIALOG : TrackingEvent()

    class MOVE : TrackingEvent()

    class RENAME : TrackingEvent()

    class COPY : TrackingEvent()

    class INFORMATION : TrackingEvent()

    class SELECT : TrackingEvent()

    class SELECT_ALL : TrackingEvent()

    class DESELECT_ALL : TrackingEvent()

    class CHROMECAST : TrackingEvent()

    class NEW_FOLDER : TrackingEvent()

    class NEW_ENCRYPTED_FOLDER : TrackingEvent()

    class OPEN_CAMERA : TrackingEvent()

    class UPLOAD : TrackingEvent()

    class CREATE_SHARE_LINK : TrackingEvent()

    class MORE_MENU_CLICK : TrackingEvent()

    class SELECT_MODE_LONG_PRESS : TrackingEvent()

    class CLOSE_SELECT_MODE : TrackingEvent()

    class FOLDER_SWIPE_NEXT : TrackingEvent()

    class FOLDER_SWIPE_BACK : TrackingEvent()

    class BURGER_MENU : TrackingEvent()

    class OPEN_FILE_WITH_TYPE : TrackingEvent()

    class OPEN_FOLDER : TrackingEvent()

    class SORT_FILETYPE : TrackingEvent()

    class SORT_NAME : TrackingEvent()

    class SORT_DATE : TrackingEvent()

    class SORT_SIZE : TrackingEvent()

    class LOGOUT : TrackingEvent()

    class TOGGLE_USERNAME : TrackingEvent()

    class TOGGLE_UPDATE : TrackingEvent()

    class REMOTE_FILES_SCREEN : TrackingEvent()

    class PUBLIC_FILES_SCREEN : TrackingEvent()

    class SHARED_FILES_SCREEN : TrackingEvent()

    class OFFLINE_FILES_SCREEN : TrackingEvent()

    class BACKUP_SCREEN : TrackingEvent()

    class UPLOAD_SCREEN : TrackingEvent()

    class SETTINGS_SCREEN : TrackingEvent()

    class HELP_AND_FEEDBACK_SCREEN : TrackingEvent()

    class HELP : TrackingEvent()

    class FEEDBACK : TrackingEvent()

    class OPEN_SOURCE_LICENSES : TrackingEvent()

    class IMPRINT : TrackingEvent()

    class APPLICATION_VERSION : TrackingEvent()

    class ADD_SHARE : TrackingEvent()

    class EDIT_SHARE : TrackingEvent()

    class COPY_SHARE : TrackingEvent()

    class SEND_BY_EMAIL : TrackingEvent()

    class OPEN_IN_BROWSER : TrackingEvent()

    class DELETE_SHARE : TrackingEvent()

    class SHARE_CANCEL : TrackingEvent()

    class SHARE_DOWNLOAD : TrackingEvent()

    class SHARE_MORE : TrackingEvent()

    class OK : TrackingEvent()

    class CANCEL : TrackingEvent()

    class SEARCH : TrackingEvent()

    class VALIDITY_IN_DAYS : TrackingEvent()

    class PASSWORD : TrackingEvent()

    class MAX_DOWNLOADS : TrackingEvent()

    class UNLIMITED : TrackingEvent()

    class SHOW_PASSWORD : TrackingEvent()

    class DELETE_SHARE_PASSWORD : TrackingEvent()

    class CREATE_PASSWORD : TrackingEvent()

    class EDIT_PASSWORD : TrackingEvent()

    class SHARE_FOLDER_WRITABLE : TrackingEvent()

    class SHARE_FOLDER_READ_ONLY : TrackingEvent()

    class SWIPE_TO_REFRESH : TrackingEvent()

    class NAVIGATE_BREADCRUMB : TrackingEvent()

    class NAVIGATE_FILE : TrackingEvent()

    class CREATE_FOLDER : TrackingEvent()

    class HIDDEN : TrackingEvent()

    class PRIVATE : TrackingEvent()

    class PUBLIC : TrackingEvent()

    class HISTORY_CLEAR_ALL : TrackingEvent()

    class CANCEL_ALL : TrackingEvent()

    class PAUSE_ALL : TrackingEvent()

    class RESUME_ALL : TrackingEvent()

    class PAUSE : TrackingEvent()

    class RESUME : TrackingEvent()

    class UI_MODE_DARK : TrackingEvent()

    class UI_MODE_LIGHT : TrackingEvent()

    class UI_MODE_SYSTEM_DEFAULT : TrackingEvent()

    /**
     * Mutable per instance and starts as NullActionParamsProvider, so getParams always has a
     * provider to call even if withParams is never used; each withParams call replaces it rather
     * than merging.
     */
    private var paramsProvider: ParamsProvider<ActionParams> =
        NullActionParamsProvider()

    /**
     * Delegates to the current provider on every call, so the result reflects the provider's state
     * at read time; a withParams call made after an earlier getParams changes later results.
     */
    override fun getParams(): ActionParams = paramsProvider.get()

    /**
     * Returns this rather than a copy, so LOGIN().withParams(p) yields the same object that was
     * constructed, and any holder of that instance sees the new provider.
     */
    fun withParams(paramsProvider: ParamsProvider<ActionParams>): TrackingEvent {
        this.paramsProvider = paramsProvider
        return this
    }

    // Events are equal when they are of the same type, regardless of their params
    override fun equals(other: Any?): Boolean {
        // Shortcut for the identical reference.
        if (this === other) return true
        if (other == null) return false
        // Compares simple class names only, so params never take part: LOGIN().withParams(p)
        // equals a plain LOGIN(), while LOGIN() and LOGOUT() differ.
        if (other::class.java.simpleName != this::class.java.simpleName) return false
        // Reached only when the types match; paramsProvider is not compared.
        return true
    }

    /**
     * Hashes the runtime class, so every instance of one action gets the same hash. This agrees
     * with equals, because nested class names in this sealed hierarchy are distinct, and it lets
     * events serve as set or map keys grouped by type.
     */
    override fun hashCode(): Int {
        return this::class.java.hashCode()
    }
}
