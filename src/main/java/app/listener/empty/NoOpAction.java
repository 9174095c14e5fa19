/*
 * Shared Action whose perform does nothing; the private constructor keeps INSTANCE the sole
 * object.
 */
package app.listener.empty;

import app.listener.Action;

public class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {
    }

    @Override // app.listener.Action
    public void perform() {
    }
}
