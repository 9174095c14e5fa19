/*
 * Looks up a service by name as a Maybe, which may complete without a value.
 */
package app.remote.api;

import io.reactivex.rxjava3.core.Maybe;

/** Service locator interface. */
public interface ServiceLocator {
    Maybe get(String serviceName);
}
