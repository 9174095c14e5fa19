/*
 * Interface that only inherits SingleProvider and adds no members of its own.
 */
package app.network4;

import app.callbacks2.SingleProvider;

public interface NetworkInterceptor extends SingleProvider {
}
