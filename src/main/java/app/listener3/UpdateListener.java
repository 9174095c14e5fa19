/*
 * Declares a single callback method that takes a GardaroFragment.
 */
package app.listener3;

import app.selrovex.GardaroFragment;

public interface UpdateListener {

    void onUpdate(GardaroFragment fragment);
}
