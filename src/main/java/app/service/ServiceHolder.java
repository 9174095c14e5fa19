/*
 * Contract that exposes a service asynchronously as an RxJava Maybe, which may complete without a
 * value.
 */
package app.service;

import io.reactivex.rxjava3.core.Maybe;

public interface ServiceHolder {
    Maybe getService();
}
