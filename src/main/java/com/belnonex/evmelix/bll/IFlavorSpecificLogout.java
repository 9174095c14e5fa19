/*
 * Declares one no-argument logout hook that implementations fill with their own work.
 */
package com.belnonex.evmelix.bll;

public interface IFlavorSpecificLogout {
    void logout();
}
