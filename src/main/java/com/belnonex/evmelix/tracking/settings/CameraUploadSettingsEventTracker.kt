/*
 * Records camera upload settings actions and the page view against the SETTINGS_CAMERA_UPLOAD
 * page. Every public method goes through trackAction or trackPage with a page rebuilt from the
 * context's common params on each call, so no page state is kept between calls.
 */
package com.belnonex.evmelix.tracking.settings

import android.content.Context

import com.belnonex.evmelix.settings.presentation.camera_upload_dialog.CameraUploadType
import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.interfaces.EventTracker
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider

import javax.inject.Inject

class CameraUploadSettingsEventTracker @Inject constructor(
    private val eventTracker: EventTracker<TrackingPage, TrackingEvent>,
    private val context: Context
) {
    fun trackUploadBack() {
        trackEvent(TrackingEvent.BACK())
    }

    fun trackUploadOn() {
        trackEvent(TrackingEvent.UPLOAD_PHOTOS_ON())
    }

    fun trackUploadVideo(enabled: Boolean) {
        if (enabled)
        //we do not track video off
            trackEvent(TrackingEvent.UPLOAD_VIDEO_ON())
    }

    /**
     * For example, WIFI_AND_MOBILE sends UPLOAD_MOBILE_ON, while any other CameraUploadType sends
     * nothing.
     */
    fun trackUploadMobile(cameraUploadType: CameraUploadType) {
        if (cameraUploadType == CameraUploadType.WIFI_AND_MOBILE)
        //we do not track wifi only
            trackEvent(TrackingEvent.UPLOAD_MOBILE_ON())
    }

    fun trackPage() = eventTracker.trackPage(getTrackingPage())

    private fun trackEvent(event: TrackingEvent) {
        eventTracker.trackAction(getTrackingPage(), event)
    }

    /**
     * A new page object and params provider are created on every call.
     */
    private fun getTrackingPage(): TrackingPage {
        return TrackingPage.SETTINGS_CAMERA_UPLOAD()
            .withParams(CommonPageParamsProvider(context))
    }
}
