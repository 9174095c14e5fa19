/*
 * Contract exposing a key as a Maybe, which may complete without a value.
 */
package app.keys;

import io.reactivex.rxjava3.core.Maybe;

public interface KeyHolder {
    Maybe<?> getKey();
}
