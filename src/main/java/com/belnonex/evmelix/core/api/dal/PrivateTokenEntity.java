/*
 * An immutable Token that holds a private access token and a refresh token. Equality, hashing and
 * copy all use exactly these two strings.
 */
package com.belnonex.evmelix.core.api.dal;

import com.belnonex.evmelix.api.oauth.refresh_token.Token;

import java.util.Objects;

public class PrivateTokenEntity implements Token {

	private final String privateToken;
	private final String refreshToken;

	public PrivateTokenEntity(String privateToken, String refreshToken) {
		this.privateToken = privateToken;
		this.refreshToken = refreshToken;
	}

	@Override
	public String getAccessToken() {
		// The private token is the value callers receive as the access token.
		return privateToken;
	}

	@Override
	public String getRefreshToken() {
		return refreshToken;
	}

	@Override
	public Token copy() {
		// Both fields are final strings, so the copy is a new object that equals this one.
		return new PrivateTokenEntity(privateToken, refreshToken);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The exact class check means an instance of a subclass never equals this one, even when
		// it holds the same token values.
		if (o == null || getClass() != o.getClass()) return false;
		PrivateTokenEntity entity = (PrivateTokenEntity) o;
		return Objects.equals(privateToken, entity.privateToken) &&
					   Objects.equals(refreshToken, entity.refreshToken);
	}

	@Override
	public int hashCode() {
		return Objects.hash(privateToken, refreshToken);
	}
}
