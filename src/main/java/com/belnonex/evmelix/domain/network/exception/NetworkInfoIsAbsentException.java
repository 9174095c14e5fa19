/*
 * Checked exception with a fixed message; it extends Exception, not ConnectionException.
 */
package com.belnonex.evmelix.domain.network.exception;

public class NetworkInfoIsAbsentException extends Exception {
    public NetworkInfoIsAbsentException(){
        super("NetworkInfoIsAbsentException");
    }
}
