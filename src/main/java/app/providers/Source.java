package app.providers;

import qq.z_2;

/**
 * Supplies a single z_2 value on each provide call.
 */
public interface Source {

    z_2 provide();

}
