/*
 * Abstract checked base; its package-private constructor lets only same-package classes extend it.
 */
package com.belnonex.evmelix.domain.network.exception;

abstract public class ConnectionException extends Exception {
    ConnectionException(String message){
        super(message);
    }
}
