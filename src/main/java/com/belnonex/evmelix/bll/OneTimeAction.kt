/*
 * Holds one action that runs at most once per setAction, because execute clears it afterwards.
 */
package com.belnonex.evmelix.bll

import com.belnonex.evmelix.core.interfaces.actions.Action

class OneTimeAction : Action {

    private var action: Action? = null

    fun setAction(action: Action) {
        this.action = action
    }

    override fun execute() {
        action?.execute()
        action = null
    }
}
