/*
 * Declares a parameterless callback with no result, run through execute.
 */
package com.belnonex.evmelix.core.interfaces.actions;

public interface Action {
    void execute();
}
