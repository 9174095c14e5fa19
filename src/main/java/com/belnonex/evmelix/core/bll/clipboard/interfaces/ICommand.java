/*
 * A command that can be executed and undone, and that reports lifecycle events to a listener.
 */
package com.belnonex.evmelix.core.bll.clipboard.interfaces;

public interface ICommand {
    void setCommandListener(ICommandListener listener);

    void execute();

    void undo();
}
