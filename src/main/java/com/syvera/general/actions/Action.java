/*
 * Callback that takes no arguments and returns nothing; callers invoke execute.
 */
package com.syvera.general.actions;

public interface Action {
    void execute();
}
