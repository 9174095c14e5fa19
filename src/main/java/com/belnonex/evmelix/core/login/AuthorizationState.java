/*
 * Lists the four package-private states a login attempt's authorization moves through.
 */
package com.belnonex.evmelix.core.login;

enum AuthorizationState {
    NOT_AUTHORIZED,
    AUTHORIZING,
    AUTHORIZED,
    AUTHORIZATION_FAILED;
}
