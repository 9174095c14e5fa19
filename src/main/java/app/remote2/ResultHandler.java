/*
 * Adds no members to SingleProvider; it only gives that contract a separate type.
 */
package app.remote2;

import app.callbacks2.SingleProvider;

public interface ResultHandler extends SingleProvider {
}
