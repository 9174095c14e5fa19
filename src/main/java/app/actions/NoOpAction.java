/*
 * Singleton ModelObserver whose apply leaves the NavigationModel untouched, for callers that need
 * an observer but no change.
 */
package app.actions;

import app.navigation3.NavigationModel;

import navigation.ModelObserver;

public class NoOpAction implements ModelObserver {

    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {
    }

    @Override
    public void apply(NavigationModel navigationModel) {
    }

}
