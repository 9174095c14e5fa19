package com.belnonex.evmelix.core.interfaces.actions.null_objects

import com.belnonex.evmelix.core.interfaces.actions.Action

/**
 * Action whose execute does nothing, for callers that need a non-null action.
 */
object NullAction : Action {
    override fun execute() {
    }
}
