/*
 * Singleton ModelListener, reached through INSTANCE, whose onChanged ignores every navigation
 * model change.
 */
package app.noop;

import app.navigation3.ModelListener;
import app.navigation3.NavigationModel;

public class NoOpEventListener implements ModelListener {

    public static final NoOpEventListener INSTANCE = new NoOpEventListener();


    private NoOpEventListener() {}

    @Override
    public void onChanged(final NavigationModel navigationModel) {

    }
}
