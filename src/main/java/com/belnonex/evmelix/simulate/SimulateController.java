/*
 * Dagger injects the context and encryptor; this controller spoils the stored OAuth access token
 * on purpose, keeps the refresh token and username, and tells the user with a short toast.
 */
package com.belnonex.evmelix.simulate;

import android.content.Context;
import android.widget.Toast;

import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;

import javax.inject.Inject;

public class SimulateController  {
    private final Context context;
    private final SecureEncryptor secureEncryptor;

    @Inject
    public SimulateController(Context context, SecureEncryptor secureEncryptor) {
        this.context = context;
        this.secureEncryptor = secureEncryptor;
    }

    /**
     * Reads the refresh token and username before writing, so they are passed back unchanged to
     * saveTokens. Only the access token and the private-folder token get fixed literal values.
     */
    public void simulateTokeExpired() {
        String refreshToken = new OAuthPreferenceManager(context, secureEncryptor).getRefreshToken();
        String username = new OAuthPreferenceManager(context, secureEncryptor).getUsername();
        new OAuthPreferenceManager(context, secureEncryptor).saveTokens("asfasdf",refreshToken, username);
        new OAuthPreferenceManager(context, secureEncryptor).saveAccessTokenForPrivateFolder("sdafg");
        Toast.makeText(context,"Token avoided",Toast.LENGTH_SHORT).show();
    }
}
