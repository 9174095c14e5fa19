/*
 * Adds no members of its own; a UiContract is a SingleProvider.
 */
package app.contract.ui;

import app.callbacks2.SingleProvider;

public interface UiContract extends SingleProvider {
}
