/*
 * Builds four welcome pager slides, each pairing a drawable with title and description strings.
 */
package com.belnonex.evmelix.welcome

import com.belnonex.evmelix.R
import com.belnonex.evmelix.core.dal.PagerSlide

class WelcomeScreenSlidesProviderImpl : WelcomeScreenSlidesProvider {
    /**
     * A new mutable list is built on every call, in fixed order one to four, so a caller changing
     * it does not affect later calls.
     */
    override fun getSlides(): List<PagerSlide> = mutableListOf<PagerSlide>().apply {
        add(PagerSlide(R.drawable.welcome1, 0, R.string.welcome_slide1_title, R.string.welcome_slide1_description))
        add(PagerSlide(R.drawable.welcome2, 0, R.string.welcome_slide2_title, R.string.welcome_slide2_description))
        add(PagerSlide(R.drawable.welcome3, 0, R.string.welcome_slide3_title, R.string.welcome_slide3_description))
        add(PagerSlide(R.drawable.welcome4, 0, R.string.welcome_slide4_title, R.string.welcome_slide4_description))
    }
}
