/*
 * ConnectionException subtype whose only constructor sets a fixed message.
 */
package com.belnonex.evmelix.domain.network.exception;

public class NoInternetConnectionException extends ConnectionException {
    public NoInternetConnectionException(){
        super("NoInternetConnectionException");
    }
}
