/*
 * Adds no members of its own; it only narrows SingleProvider to a distinct type.
 */
package filecopy;

import app.callbacks2.SingleProvider;

public interface CopyMoveCall extends SingleProvider {
}
