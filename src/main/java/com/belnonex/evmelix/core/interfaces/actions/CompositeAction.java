package com.belnonex.evmelix.core.interfaces.actions;

/**
 * Runs its actions one after the other, in the order given.
 */
public class CompositeAction implements Action {
    private final Action[] actions;

    public CompositeAction(Action... actions) {
        this.actions = actions;
    }

    @Override
    public void execute() {
        for (Action action : actions) {
            action.execute();
        }
    }
}
