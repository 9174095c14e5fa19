/*
 * Is satisfied only for the four intro pages and the two login pages, the pages for which session
 * sending is skipped.
 */
package com.belnonex.evmelix.tracking.webtrek

import com.belnonex.evmelix.core.interfaces.predicate.Predicate
import com.belnonex.evmelix.tracking.TrackingPage

class SkipSessionSendingPagePredicate : Predicate<TrackingPage> {
    override fun satisfied(page: TrackingPage): Boolean {
        // The list is rebuilt on each call and matched with TrackingPage equality.
        return listOf(
            TrackingPage.INTRO1(), TrackingPage.INTRO2(), TrackingPage.INTRO3(),
            TrackingPage.INTRO4(), TrackingPage.LOGIN1(), TrackingPage.LOGIN2()
        ).contains(page)
    }
}
