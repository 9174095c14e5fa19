/*
 * Passes the share's maximum download count through unchanged, as text, under the max-downloads
 * parameter.
 */
package com.belnonex.evmelix.tracking.param.action

import com.belnonex.evmelix.core.tracker.param.ParamsProvider

class ShareMaxDownloadsActionParamsProvider(private val count: String) : ParamsProvider<ActionParams> {
    override fun get(): ActionParams = ActionParams().add(ActionParams.ID.SHARE_MAX_DOWNLOADS_COUNT, count)
}
