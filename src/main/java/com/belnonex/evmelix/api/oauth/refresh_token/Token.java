/*
 * A token exposing its access and refresh strings, plus a copy.
 */
package com.belnonex.evmelix.api.oauth.refresh_token;

public interface Token {

    String getAccessToken();

    Token copy();

    String getRefreshToken();

}
