/*
 * Immutable holder for the parts of an OAuth token response plus an alias and a user id, with
 * every field final and set once by the constructor. copy returns a new instance with the same
 * values, and equals and hashCode both use all seven fields, so a copy equals its source and
 * hashes the same.
 */
package com.belnonex.evmelix.core.api.dal;

import com.belnonex.evmelix.api.oauth.refresh_token.Token;

import java.util.Objects;

public class TokenEntity implements Token {
    private final String accessToken;
    private final String tokenType;
    private final int expiresIn;
    private final String refreshToken;
    private final String scope;
    private final String alias;
    private final String userId;

    public TokenEntity(String accessToken, String tokenType, int expiresIn, String refreshToken, String scope,
                       String alias, String userId) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.scope = scope;
        this.alias = alias;
        this.userId = userId;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public Token copy() {
        // Passing the same references is enough because every field is a String or an int, and
        // none can be reassigned.
        return new TokenEntity(accessToken, tokenType, expiresIn, refreshToken, scope, alias, userId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain TokenEntity.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TokenEntity that = (TokenEntity) o;
        return expiresIn == that.expiresIn
                && Objects.equals(accessToken, that.accessToken)
                && Objects.equals(tokenType, that.tokenType)
                && Objects.equals(refreshToken, that.refreshToken)
                && Objects.equals(scope, that.scope)
                && Objects.equals(alias, that.alias)
                && Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields and uses the same seven values as equals, keeping equal
        // tokens at equal hash codes.
        return Objects.hash(accessToken, tokenType, expiresIn, refreshToken, scope, alias, userId);
    }
}
