/*
 * Singleton Callbacks that ignores every result and every finish call; the private constructor
 * keeps getInstance's object the only one.
 */
package app.listener.empty;

import app.listener.Callbacks;

public class NoOpCallbacks implements Callbacks {
    private static final NoOpCallbacks INSTANCE = new NoOpCallbacks();

    private NoOpCallbacks() {
    }

    public static NoOpCallbacks getInstance() {
        return INSTANCE;
    }

    @Override // app.listener.Callbacks
    public void call(Object result) {
    }

    @Override // app.listener.Callbacks
    public void finish() {
    }
}
