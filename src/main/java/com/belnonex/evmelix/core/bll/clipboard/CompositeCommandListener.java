/*
 * Fans out each command lifecycle callback to a fixed array of listeners, so several observers can
 * be attached where only one ICommandListener is accepted. Each event goes to the listeners in
 * array order with the same arguments.
 */
package com.belnonex.evmelix.core.bll.clipboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;

public class CompositeCommandListener implements ICommandListener {
    /**
     * Stores the array reference it was given, without copying it; an empty array makes every
     * callback a no-op, and a null array makes every callback throw NullPointerException.
     */
    private final ICommandListener[] listeners;

    public CompositeCommandListener(ICommandListener... listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onCommandDidStart(@NonNull ICommand command) {
        // If a listener throws, forwarding stops there and the later listeners in the array never
        // see the event; the same holds for every callback below.
        for (ICommandListener listener : listeners) {
            listener.onCommandDidStart(command);
        }
    }

    @Override
    public void onCommandDidCancel(@NonNull ICommand command) {
        for (ICommandListener listener : listeners) {
            listener.onCommandDidCancel(command);
        }
    }

    @Override
    public void onCommandDidFinishWithError(@NonNull ICommand command, @Nullable String entityTitle, @NonNull Throwable error) {
        for (ICommandListener listener : listeners) {
            listener.onCommandDidFinishWithError(command, entityTitle, error);
        }
    }

    @Override
    public void onCommandDidFinish(@NonNull ICommand command, @Nullable String destinationPath) {
        for (ICommandListener listener : listeners) {
            listener.onCommandDidFinish(command, destinationPath);
        }
    }
}
