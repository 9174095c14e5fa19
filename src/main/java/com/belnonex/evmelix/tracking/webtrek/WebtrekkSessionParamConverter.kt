/*
 * Maps session parameter IDs to fixed numeric slots wrapped in Optional, and returns absent for
 * any ID not listed.
 */
package com.belnonex.evmelix.tracking.webtrek

import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.core.tracker.param.ParamConverter
import com.belnonex.evmelix.tracking.param.session.SessionImpl
import com.belnonex.evmelix.tracking.param.session.SessionImpl.ID.*

open class WebtrekkSessionParamConverter : ParamConverter<SessionImpl.ID, Optional<Int>> {

    override fun convert(input: SessionImpl.ID): Optional<Int> {
        // The else branch returns absent, so a newly added ID compiles but gets no slot until it
        // is listed here.
        return when (input) {
            // APP_VERSION uses 804, outside the 1 to 14 range that the other IDs share.
            APP_VERSION -> Optional.of(804)
            OS_VERSION -> Optional.of(1)
            DEVICE_VERSION -> Optional.of(2)
            USED_STORAGE -> Optional.of(3)
            TOTAL_STORAGE -> Optional.of(4)
            // Slot 5 is skipped: TOTAL_STORAGE takes 4 and SHOW_FILETYPE takes 6.
            SHOW_FILETYPE -> Optional.of(6)
            SHOW_PREVIEW -> Optional.of(7)
            SEND_ERROR_DATA -> Optional.of(8)
            SEND_USAGE_DATA -> Optional.of(9)
            CAMERA_UPLOAD -> Optional.of(10)
            CAMERA_UPLOAD_VIDEO -> Optional.of(11)
            CAMERA_UPLOAD_MOBILE -> Optional.of(12)
            PIN_PROTECT -> Optional.of(13)
            SHOW_SYSTEM_FOLDER -> Optional.of(14)
            else -> Optional.absent()
        }
    }
}
