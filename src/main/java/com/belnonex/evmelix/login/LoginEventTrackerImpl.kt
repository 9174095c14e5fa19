/*
 * Reports login screen activity to the event tracker. Showing the first screen logs only a page
 * view with common page parameters. Accepting or denying on the second screen logs a page view,
 * followed by the matching action. Only acceptance passes the customer identifier along with the
 * page view.
 */
package com.belnonex.evmelix.login

import android.content.Context
import com.belnonex.evmelix.core.login.interfaces.LoginEventTracker
import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.interfaces.EventTracker
import com.belnonex.evmelix.tracking.param.page.CommonPageParamsProvider

class LoginEventTrackerImpl(
        private val context: Context,
        private val eventTracker: EventTracker<TrackingPage, TrackingEvent>
) : LoginEventTracker {

    override fun trackPage() {
        eventTracker.trackPage(TrackingPage.LOGIN1().withParams(CommonPageParamsProvider(context)))
    }

    override fun accept(customerId: String) {
        eventTracker.trackPage(TrackingPage.LOGIN2().withParams(CommonPageParamsProvider(context)), customerId)
        eventTracker.trackAction(TrackingPage.LOGIN2(), TrackingEvent.ACCEPT())
    }

    override fun deny() {
        eventTracker.trackPage(TrackingPage.LOGIN2().withParams(CommonPageParamsProvider(context)))
        eventTracker.trackAction(TrackingPage.LOGIN2(), TrackingEvent.DENY())
    }
}
