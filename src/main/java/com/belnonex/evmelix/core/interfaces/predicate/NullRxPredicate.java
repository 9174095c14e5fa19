/*
 * Provides one shared RxPredicate whose satisfied call emits false for any input, null included;
 * the private constructor keeps INSTANCE the only instance.
 */
package com.belnonex.evmelix.core.interfaces.predicate;

import io.reactivex.Single;

public class NullRxPredicate implements RxPredicate {

    public final static NullRxPredicate INSTANCE = new NullRxPredicate();

    private NullRxPredicate() {
        // singleton
    }

    @Override
    public Single<Boolean> satisfied(Object object) {
        return Single.just(false);
    }
}
