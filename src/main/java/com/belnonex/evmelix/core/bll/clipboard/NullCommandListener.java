/*
 * Listener that ignores every command lifecycle callback, for places that require an
 * ICommandListener but need no reaction.
 */
package com.belnonex.evmelix.core.bll.clipboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;

public class NullCommandListener implements ICommandListener {
    /**
     * Shared instance: the private constructor blocks outside instantiation, so callers reuse this
     * object instead of creating new ones.
     */
    public static final NullCommandListener INSTANCE = new NullCommandListener();

    private NullCommandListener() {
    }

    @Override
    public void onCommandDidStart(@NonNull ICommand command) {

    }

    @Override
    public void onCommandDidCancel(@NonNull ICommand command) {

    }

    @Override
    public void onCommandDidFinishWithError(@NonNull ICommand command, @Nullable String entityTitle, @NonNull Throwable error) {

    }

    @Override
    public void onCommandDidFinish(@NonNull ICommand command, @Nullable String destinationPath) {

    }
}
