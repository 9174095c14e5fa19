/*
 * Declares a parameterless callback whose execute may throw any checked Exception.
 */
package com.belnonex.evmelix.core.interfaces.actions;

public interface ThrowableAction {
    void execute() throws Exception;
}
