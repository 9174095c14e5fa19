/*
 * Unchecked exception carrying only a caller-supplied message and no cause.
 */
package com.belnonex.evmelix.api.oauth.refresh_token;

public class RefreshTokenException extends RuntimeException {

    public RefreshTokenException(String message) {
        super(message);
    }
}
