/*
 * Reports the extension of the opened file as the open-file action parameter, computed by
 * FileUtils on each get call.
 */
package com.belnonex.evmelix.tracking.param.action

import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.tracker.param.ParamsProvider
import com.belnonex.evmelix.core.utils.FileUtils

class OpenFileActionParamsProvider(private val file: FileInfo) : ParamsProvider<ActionParams> {
    override fun get(): ActionParams = ActionParams().add(ActionParams.ID.OPEN_FILE, FileUtils.getExtension(file))
}
