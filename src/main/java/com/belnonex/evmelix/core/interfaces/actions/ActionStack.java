/*
 * Collects actions and runs them last-in-first-out, emptying the stack as it goes; a null action
 * passed to push is silently dropped.
 */
package com.belnonex.evmelix.core.interfaces.actions;

import java.util.Stack;

public class ActionStack {
    private final Stack<Action> actionStack = new Stack<>();

    public void executeStack() {
        while (!actionStack.isEmpty()) {
            actionStack.pop().execute();
        }
    }

    public void push(Action action) {
        if (action == null) {
            return;
        }
        actionStack.push(action);
    }
}
