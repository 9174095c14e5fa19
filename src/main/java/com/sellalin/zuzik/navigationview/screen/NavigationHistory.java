/*
 * Keeps a last-in-first-out stack of enum tokens for back navigation: tokens are pushed as screens
 * are left, and popping hands the most recent one to a callback or runs a fallback when none
 * remain.
 */
package com.sellalin.zuzik.navigationview.screen;

import com.sellalin.zuzik.navigationview.core.interfaces.Action;
import com.sellalin.zuzik.navigationview.core.interfaces.ParamAction;

import java.util.Stack;

class NavigationHistory<Token extends Enum<Token>> {

    private Stack<Token> history = new Stack<>();

    public void pushToken(Token token) {
        history.push(token);
    }

    public void popToken(ParamAction<Token> action, Action onEmpty) {
        if (!history.empty()) {
            action.execute(history.pop());
        } else {
            onEmpty.execute();
        }
    }


    public void clear() {
        history.clear();
    }
}
