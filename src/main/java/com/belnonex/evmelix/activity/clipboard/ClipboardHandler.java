/*
 * Listens for clipboard commands and passes only the finished and failed outcomes, with their
 * location, on to the Clipboard singleton. Start and cancel events are dropped without any effect.
 */
package com.belnonex.evmelix.activity.clipboard;

import com.belnonex.evmelix.bll.clipboard.Clipboard;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;

public class ClipboardHandler implements ICommandListener {
    @Override
    public void onCommandDidStart(ICommand command) {
    }

    @Override
    public void onCommandDidFinish(ICommand command, String location) {
        // Each call fetches the singleton anew and does not keep a reference to it.
        Clipboard.getInstance().onClipboardCommandDidFinish(command, location);
    }

    @Override
    public void onCommandDidFinishWithError(ICommand command, String location, Throwable error) {
        Clipboard.getInstance().onCommandDidFinishWithError(command, location, error);
    }

    @Override
    public void onCommandDidCancel(ICommand command) {
    }
}
