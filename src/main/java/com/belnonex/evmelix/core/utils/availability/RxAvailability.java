/*
 * Asynchronous form of the availability check, emitting one Boolean answer.
 */
package com.belnonex.evmelix.core.utils.availability;

import io.reactivex.Single;

public interface RxAvailability {
    Single<Boolean> available();
}
