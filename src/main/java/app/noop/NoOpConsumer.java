/*
 * Singleton ValueListener, obtained through getInstance(), whose onValue ignores every value it
 * receives.
 */
package app.noop;

import navigation.ValueListener;

public class NoOpConsumer implements ValueListener {

    private static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {}

    public static NoOpConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void onValue(final Object o) {

    }
}
