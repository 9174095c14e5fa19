/*
 * Synchronous yes-or-no check that some resource is currently available.
 */
package com.belnonex.evmelix.core.utils.availability;

public interface Availability {
    boolean available();
}
