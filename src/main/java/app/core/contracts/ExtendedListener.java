/*
 * Marker interface that adds no members of its own to SingleProvider.
 */
package app.core.contracts;

import app.callbacks2.SingleProvider;

public interface ExtendedListener extends SingleProvider
{
}
