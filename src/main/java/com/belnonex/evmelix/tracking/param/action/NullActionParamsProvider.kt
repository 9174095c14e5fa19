/*
 * Supplies a new, empty set of action parameters on every call.
 */
package com.belnonex.evmelix.tracking.param.action

import com.belnonex.evmelix.core.tracker.param.ParamsProvider

class NullActionParamsProvider : ParamsProvider<ActionParams> {
    override fun get() = ActionParams()
}
