/*
 * An Exception subclass whose only content is a fixed message string.
 */
package com.belnonex.evmelix.api.connection.gateway.exceptions

class MissingAccessTokenProviderException : Exception("OAuthRefreshTokenManager should be set with AccessTokenProvide")
