/*
 * An Action that does nothing when executed; the private constructor leaves INSTANCE as its only
 * instance.
 */
package com.sellalin.zuzik.player.null_object;

import com.sellalin.zuzik.player.interfaces.Action;

public final class NullAction implements Action {

    public static final NullAction INSTANCE = new NullAction();

    private NullAction() {
    }

    @Override
    public void execute() {
    }
}
