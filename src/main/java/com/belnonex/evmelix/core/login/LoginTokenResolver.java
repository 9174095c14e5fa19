/*
 * Declares conversion of an authorization code into a token, emitted through an Observable.
 */
package com.belnonex.evmelix.core.login;

import com.belnonex.evmelix.core.api.dal.TokenEntity;

import io.reactivex.Observable;

public interface LoginTokenResolver {

    Observable<TokenEntity> resolve(String code);

}
