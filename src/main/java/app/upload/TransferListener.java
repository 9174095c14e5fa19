/*
 * A marker type: a SingleProvider that adds no members of its own.
 */
package app.upload;

import app.callbacks2.SingleProvider;

public interface TransferListener extends SingleProvider {
}
