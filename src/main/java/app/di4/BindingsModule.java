package app.di4;

import android.content.Context;
import app.auth3.AuthContract;
import app.auth3.AuthController;
import app.auth3.AuthParams;
import app.auth3.AuthorizationUrl;
import app.auth3.ResourceAuthParams;
import app.auth3.TokenResolver;
import app.backupconfig.AnalyticsProvider;
import app.webview.LabelProvider;

/**
 * Binding of the [AuthContract] to the [AuthController].
 * Declares the dependencies for the [AuthController].
 */
public class BindingsModule {
  // Bind the app to our auth controller
  AuthContract provideAuthContract(LabelProvider provide, TokenResolver tokenResolver) {
    // The controller receives the LabelProvider built below and a TokenResolver.
    return new AuthController(provide, tokenResolver);
  }

  // Parameters the app should provide to auth URL
  AuthParams provideAuthParams(Context context, AnalyticsProvider imageService) {
    // The auth parameters are built from a Context and an AnalyticsProvider.
    return new ResourceAuthParams(context, imageService);
  }

  /**
   * The AuthorizationUrl depends on AuthParams, so provideAuthParams must be resolvable before
   * this. The chain runs params, then label provider, then auth contract.
   */
  LabelProvider provideLabelProvider(AuthParams auth, com.belnonex.evmelix.api.oauth.AuthParams httpService) {
    return new AuthorizationUrl(auth, httpService);
  }
}
