/*
 * A Message that can change its text, action button and duration after it is built, and that
 * reports whether it is currently on screen.
 */
package com.belnonex.evmelix.core.message.snack_bar;

import androidx.annotation.NonNull;

import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.Message;

public interface UpdatableMessage extends Message {

    void updateMessage(@NonNull final String message);

    void updateAction(@NonNull final String actionText, @NonNull final Action action);

    void updateDuration(@NonNull final Duration duration);

    boolean isShown();
}
