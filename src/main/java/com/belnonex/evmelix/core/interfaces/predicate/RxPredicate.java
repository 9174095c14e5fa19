/*
 * Declares an asynchronous test that emits its boolean answer as a Single.
 */
package com.belnonex.evmelix.core.interfaces.predicate;

import io.reactivex.Single;

public interface RxPredicate<T> {
    Single<Boolean> satisfied(T object);
}
