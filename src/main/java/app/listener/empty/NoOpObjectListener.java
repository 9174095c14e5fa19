/*
 * Singleton ObjectListener whose onChanged ignores its argument; the private constructor keeps
 * getInstance's object the only one.
 */
package app.listener.empty;

import app.listener.ObjectListener;

public class NoOpObjectListener implements ObjectListener {
    private static final NoOpObjectListener INSTANCE = new NoOpObjectListener();

    private NoOpObjectListener() {
    }

    public static NoOpObjectListener getInstance() {
        return INSTANCE;
    }

    @Override // app.listener.ObjectListener
    public void onChanged(Object t) {
    }
}
