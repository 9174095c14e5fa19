/*
 * Adds nothing to SingleProvider and only gives that contract another name.
 */
package app.events2;

import app.callbacks2.SingleProvider;

public interface EmptyContract extends SingleProvider {
}
