/*
 * Debug helper that rewrites the saved OAuth tokens through OAuthTokenStorage and confirms with a
 * short toast. Every storage instance it creates shares the same context and CipherWrapper.
 */
package app.debug;

import android.content.Context;
import android.widget.Toast;

import app.auth.OAuthTokenStorage;

import crypto.cipher.CipherWrapper;

public class TokenToaster
{
  private final Context context;
  private final CipherWrapper tokenStore;
  
  public TokenToaster(Context context, CipherWrapper tokenStore)
  {
    this.context = context;
    this.tokenStore = tokenStore;
  }
  
  // Overwrites the stored tokens with invalid values while keeping the refresh token
  public void avoidToken()
  {
    // The refresh token is read first so that the save below can write it back unchanged while the
    // other token is replaced.
    String refreshToken = new OAuthTokenStorage(this.context, this.tokenStore).getRefreshToken();
    new OAuthTokenStorage(this.context, this.tokenStore).saveTokens("asfasdf", refreshToken);
    new OAuthTokenStorage(this.context, this.tokenStore).setPrivateFolderToken("sdafg");
    Toast.makeText(this.context, "Token avoided", Toast.LENGTH_SHORT).show();
  }
}
