/*
 * Describes the screens that can be opened as a closed set of requests. Every request carries a
 * request code and a flag for closing the current screen. Gallery, crop and filter requests also
 * name a picture, and the filter request also names a filter type.
 */
package app.navigation4

import app.colorfilter2.ColorFilterType

sealed interface ScreenIntent {
    val requestCode: Int
    val closeCurrent: Boolean

    /**
     * -1 is the default request code, and with a negative code Android returns no result to the
     * caller.
     */
    data class OpenCameraScreenIntent(override val closeCurrent: Boolean, override val requestCode: Int = -1) : ScreenIntent

    data class OpenGalleryScreenIntent(
        val pictureId: String,
        override val closeCurrent: Boolean,
        override val requestCode: Int = -1
    ) : ScreenIntent

    data class OpenCropScreenIntent(
        val pictureId: String,
        override val closeCurrent: Boolean,
        override val requestCode: Int = -1
    ) : ScreenIntent

    data class OpenFilterScreenIntent(
        val pictureId: String,
        val filterType: ColorFilterType,
        override val closeCurrent: Boolean,
        override val requestCode: Int = -1
    ) : ScreenIntent

    data class OpenRearrangeScreenIntent(override val closeCurrent: Boolean, override val requestCode: Int = -1) : ScreenIntent

    data class OpenSaveScreenIntent(override val closeCurrent: Boolean, override val requestCode: Int = REQUEST_ORIGINAL) : ScreenIntent {

        companion object {
            /**
             * The save request alone defaults to a non-negative code, so the save screen's result
             * is returned to the caller under this value.
             */
            const val REQUEST_ORIGINAL = 55006
        }
    }
}
