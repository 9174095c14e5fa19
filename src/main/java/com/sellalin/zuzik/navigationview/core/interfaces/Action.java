/*
 * Callback with no arguments and no result, run through execute.
 */
package com.sellalin.zuzik.navigationview.core.interfaces;

public interface Action {
    void execute();
}
