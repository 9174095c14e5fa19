/*
 * Keeps started clipboard commands in last-in, first-out order. Callers get the newest entry
 * through a callback instead of a return value, and a separate action runs when the history is
 * empty.
 */
package com.belnonex.evmelix.bll.clipboard;

import com.sellalin.zuzik.navigationview.core.interfaces.ParamAction;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.interfaces.actions.Action;

import java.util.Stack;

public class ClipboardCommandHistory {
    private final Stack<ICommand> history = new Stack<>();

    public void pushToken(ICommand token) {
        history.push(token);
    }

    public void popToken(ParamAction<ICommand> resultAction, Action emptyAction) {
        if (!history.empty()) {
            resultAction.execute(history.pop());
        } else {
            emptyAction.execute();
        }
    }

    /**
     * Leaves the entry on the stack, so repeated undo or retry calls keep reaching the same
     * command.
     */
    public void peekToken(ParamAction<ICommand> resultAction, Action emptyAction) {
        if (!history.empty()) {
            resultAction.execute(history.peek());
        } else {
            emptyAction.execute();
        }
    }

    public void clear() {
        history.clear();
    }
}
