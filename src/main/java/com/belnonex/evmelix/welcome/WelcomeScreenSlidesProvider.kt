/*
 * Supplies the ordered list of pages shown on the welcome screen.
 */
package com.belnonex.evmelix.welcome

import com.belnonex.evmelix.core.dal.PagerSlide

interface WelcomeScreenSlidesProvider {
    fun getSlides(): List<PagerSlide>
}
