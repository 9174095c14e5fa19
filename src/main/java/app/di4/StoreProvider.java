/*
 * Static helper whose create returns a new ValueHolder on every call.
 */
package app.di4;

import app.remote.api.ValueHolder;

public abstract class StoreProvider {
    static ValueHolder create() {
        return new ValueHolder();
    }
}
