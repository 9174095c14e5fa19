/*
 * Declares a factory that exchanges an authorization code for an observable that emits a
 * PrivateTokenEntity for private folder access.
 */
package com.belnonex.evmelix.core.login.interfaces;

import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;

import io.reactivex.Observable;

public interface PrivateTokenGatewayFactory {
    Observable<PrivateTokenEntity> createPrivateFolderAccessTokenObservable(String authCode);
}
