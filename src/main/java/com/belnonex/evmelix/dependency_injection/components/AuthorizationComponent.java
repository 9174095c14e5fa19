/*
 * Authorization slice of the graph: exposes the authorization settings and OAuth preference
 * manager, and fills the @Inject members of the two refresh-token gateway factories.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.api.bll.auth.PrivateRefreshTokenGatewayFactoryImpl;
import com.belnonex.evmelix.api.bll.auth.RefreshTokenGatewayFactoryImpl;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;

public interface AuthorizationComponent {

    AuthorizationSettings authorizationSettings();

    OAuthPreferenceManager oAuthPreferenceManager();

    /**
     * The private and regular factories are distinct types, so each must call its own method;
     * injecting one leaves the other's fields null.
     */
    void inject(RefreshTokenGatewayFactoryImpl refreshTokenGatewayFactoryImpl);

    void inject(PrivateRefreshTokenGatewayFactoryImpl privateRefreshTokenGatewayFactoryImpl);
}
