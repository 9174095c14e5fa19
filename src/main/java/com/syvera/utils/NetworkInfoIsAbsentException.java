/*
 * Package-private checked exception that NetworkAvailability throws when no active network info
 * exists.
 */
package com.syvera.utils;

class NetworkInfoIsAbsentException extends Exception {

    NetworkInfoIsAbsentException() {
        super("NetworkInfoIsAbsentException");
    }
}
