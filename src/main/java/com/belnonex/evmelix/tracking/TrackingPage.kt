/*
 * Defines a closed set of screen identifiers used to tag tracking events, where each page is its
 * own subclass with no state beyond an optional parameter source. Callers attach a ParamsProvider
 * through withParams, which changes the instance in place and returns it for chaining. getParams
 * then asks that provider for fresh values on every call. Equality and hashing depend only on the
 * page's class, so attached providers never affect comparison.
 */
package com.belnonex.evmelix.tracking

import com.belnonex.evmelix.core.tracker.param.Page
import com.belnonex.evmelix.core.tracker.param.ParamsProvider
import com.belnonex.evmelix.tracking.param.page.NullPageParamsProvider
import com.belnonex.evmelix.tracking.param.page.PageParams

/**
 * Page for tracking
 * @property params - extension parameters for page
 */
sealed class TrackingPage : Page<PageParams> {
    /**
     * The default provider means getParams has something to call even if withParams is never used.
     */
    private var paramsProvider: ParamsProvider<PageParams> = NullPageParamsProvider()

    /**
     * This mutates the receiver, so every holder of this same instance sees the new provider.
     */
    fun withParams(paramsProvider: ParamsProvider<PageParams>): TrackingPage {
        this.paramsProvider = paramsProvider
        return this
    }

    /**
     * Nothing is cached; every call asks the current provider again.
     */
    override fun getParams(): PageParams = paramsProvider.get()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // Only the simple class name is compared and the providers are ignored, so
        // LOGIN1().withParams(a) equals LOGIN1().withParams(b).
        if (other.javaClass.simpleName != this.javaClass.simpleName) return false
        return true
    }

    /**
     * This is based on the class alone, so two instances of the same page share a hash code
     * whatever provider they hold.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    class INTRO1 : TrackingPage()
    class INTRO2 : TrackingPage()
    class INTRO3 : TrackingPage()
    class INTRO4 : TrackingPage()

    class LOGIN1 : TrackingPage()
    class LOGIN2 : TrackingPage()

    class REGISTER : TrackingPage()

    class FILES_LIST : TrackingPage()
    class SEARCH : TrackingPage()
    class SEARCH_RESULT : TrackingPage()
    class FILES_VIEW : TrackingPage()
    class FILES_VIEW_PICTURE_VIEWER : TrackingPage()
    class FILES_VIEW_AUDIO_PLAYER : TrackingPage()
    class FILES_VIEW_VIDEO_PLAYER : TrackingPage()
    class PUBLIC_LIST : TrackingPage()
    class PINNED_FILES : TrackingPage()
    class PINNED_FILES_VIEW : TrackingPage()
    class PINNED_FILES_VIEW_AUDIO_PLAYER : TrackingPage()
    class PINNED_FILES_VIEW_VIDEO_PLAYER : TrackingPage()
    class SHARE_LINKS : TrackingPage()
    class BACKUP : TrackingPage()
    class BACKUP_UPGRADE_ACCOUNT : TrackingPage()
    class SETTINGS : TrackingPage()
    class SETTINGS_PIN_PROTECT : TrackingPage()
    class SETTINGS_CAMERA_UPLOAD : TrackingPage()
    class SETTINGS_FOLDERLIST_FOR_UPLOAD : TrackingPage()
    class SHARE_VALIDITY : TrackingPage()
    class UNSUPPORTED : TrackingPage()
    class NAVIGATION_PANEL : TrackingPage()
    class SHARE_FILES : TrackingPage()
    class FILES_SHARE : TrackingPage()
    class FOLDER_SHARE : TrackingPage()
    class UPLOAD : TrackingPage()
    class SHARE_PASSWORD : TrackingPage()

    class CREATE_FOLDER : TrackingPage()
    class COPY_FILE: TrackingPage()
    class MOVE_FILE: TrackingPage()
    class AUTO_UPLOAD_FOLDER: TrackingPage()
    class HELP_AND_FEEDBACK: TrackingPage()
    class RENAME_DIALOG: TrackingPage()
    class DETAILS: TrackingPage()
    class PIN_CODE: TrackingPage()

    class NONE : TrackingPage()
}
