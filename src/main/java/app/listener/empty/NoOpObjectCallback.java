/*
 * Singleton ObjectCallback whose call ignores its argument; the private constructor keeps
 * getInstance's object the only one.
 */
package app.listener.empty;

import app.listener.ObjectCallback;

public class NoOpObjectCallback implements ObjectCallback {
    private static final NoOpObjectCallback INSTANCE = new NoOpObjectCallback();

    private NoOpObjectCallback() {
    }

    public static NoOpObjectCallback getInstance() {
        return INSTANCE;
    }

    @Override // app.listener.ObjectCallback
    public void call(Object item) {
    }
}
