/*
 * Singleton ObjectConsumer whose accept ignores its argument; the private constructor keeps
 * getInstance's object the only one.
 */
package app.listener.empty;

import app.listener.ObjectConsumer;

public class NoOpObjectConsumer implements ObjectConsumer {
    private static final NoOpObjectConsumer INSTANCE = new NoOpObjectConsumer();

    private NoOpObjectConsumer() {
    }

    public static NoOpObjectConsumer getInstance() {
        return INSTANCE;
    }

    @Override // app.listener.ObjectConsumer
    public void accept(Object t) {
    }
}
