/*
 * Keeps a last-in-first-out stack of screen tokens for back navigation.
 */
package com.dorrero.develop.navigationview.screen;

import navigation.Callback;
import navigation.NavigationItem;

import java.util.Stack;

class NavigationHistory<Token extends Enum<Token>> {

    private Stack<Token> history = new Stack<>();

    public void clear(){
        history.clear();
    }

    public void popToken(NavigationItem sucessful, Callback unsuccessful){
        // Exactly one branch runs: after pushing A then B, successive pops give B, then A, then
        // the unsuccessful callback.
        if(!history.empty()){
            sucessful.accept(history.pop());
        }else{
            unsuccessful.call();
        }
    }

    public void pushToken(Token token){
        history.push(token);
    }
}
