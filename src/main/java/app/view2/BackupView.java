/*
 * Adds no members of its own beyond those of SingleProvider.
 */
package app.view2;

import app.callbacks2.SingleProvider;

public interface BackupView extends SingleProvider {

}
