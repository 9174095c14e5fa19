package com.belnonex.evmelix.activity.clipboard

import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener

/**
 * Forwards every callback unchanged to the wrapped listener; subclasses override single callbacks
 * to add behaviour and should call super to keep forwarding.
 */
open class CommandListenerDecorator(private val listener: ICommandListener) : ICommandListener {
    override fun onCommandDidCancel(command: ICommand) {
        listener.onCommandDidCancel(command)
    }

    override fun onCommandDidFinish(command: ICommand, result: String?) {
        listener.onCommandDidFinish(command, result)
    }

    override fun onCommandDidFinishWithError(command: ICommand, message: String?, error: Throwable) {
        listener.onCommandDidFinishWithError(command, message, error)
    }

    override fun onCommandDidStart(command: ICommand) {
        listener.onCommandDidStart(command)
    }
}
