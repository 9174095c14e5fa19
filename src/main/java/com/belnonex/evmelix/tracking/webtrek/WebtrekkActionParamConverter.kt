/*
 * Maps action parameter IDs to fixed numeric slots 1 to 5, each wrapped in Optional; any other ID
 * maps to absent.
 */
package com.belnonex.evmelix.tracking.webtrek

import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.core.tracker.param.ParamConverter
import com.belnonex.evmelix.tracking.param.action.ActionParams
import com.belnonex.evmelix.tracking.param.action.ActionParams.ID.*

open class WebtrekkActionParamConverter: ParamConverter<ActionParams.ID, Optional<Int>> {
    override fun convert(input: ActionParams.ID): Optional<Int> {
        // An absent result means the ID has no slot here, so new IDs compile but stay unmapped
        // until added.
        return when(input) {
            OPEN_FILE -> Optional.of(1)
            UPLOAD_FILE_TYPE -> Optional.of(2)
            UPLOAD_FILES_AMOUNT -> Optional.of(3)
            SHARE_VALIDITY_DAYS -> Optional.of(4)
            SHARE_MAX_DOWNLOADS_COUNT -> Optional.of(5)
            else -> Optional.absent()
        }
    }
}
