package app.functional.impl;

import app.lifecycle2.ValueConsumer;

/**
 * Простая реализация {@link ValueConsumer}, которая ничего не делает.
 */
public class NoOpConsumer implements ValueConsumer{

    /**
     * Ignores every value passed in, including null.
     */
    @Override
    public void accept(Object value) {
    }
}
