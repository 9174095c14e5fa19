/*
 * Reports the share validity in days as its decimal string, so 7 becomes "7".
 */
package com.belnonex.evmelix.tracking.param.action

import com.belnonex.evmelix.core.tracker.param.ParamsProvider

class ShareValidityActionParamsProvider(private val days: Long) : ParamsProvider<ActionParams> {
    override fun get(): ActionParams = ActionParams().add(ActionParams.ID.SHARE_VALIDITY_DAYS, days.toString())
}
