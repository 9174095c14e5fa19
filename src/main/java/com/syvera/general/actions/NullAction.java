/*
 * Shared do-nothing Action; execute returns at once without any effect.
 */
package com.syvera.general.actions;

public class NullAction implements Action {
    public static NullAction INSTANCE = new NullAction();

    private NullAction() {
    }

    @Override
    public void execute() {

    }
}
