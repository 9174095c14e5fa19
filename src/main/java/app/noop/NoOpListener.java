/*
 * Singleton Callback, reached through INSTANCE, whose call() does nothing.
 */
package app.noop;

import navigation.Callback;

public class NoOpListener implements Callback {

    public static final NoOpListener INSTANCE = new NoOpListener();

    private NoOpListener() {

    }

    @Override
    public void call() {}

}
