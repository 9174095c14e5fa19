/*
 * Marker subtype of SingleProvider that declares no members of its own.
 */
package app.delete.filesystem;

import app.callbacks2.SingleProvider;

public interface ProgressListener extends SingleProvider {

}
