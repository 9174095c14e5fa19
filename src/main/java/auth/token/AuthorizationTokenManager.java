/*
 * Keeps a PrivateTokenEntity fresh and revokes it on completion. The constructor wraps an
 * AuthorizationCodeFactory, set for refresh-token response and grant types, in a PageLoader.
 * getSubscription hands the held token to that loader and saves whatever it emits back into the
 * TokenHolder. onError passes errors to the account manager's current handler, and onComplete
 * revokes the stored refresh token in the background, clearing the holder only after revocation
 * succeeds.
 */
package auth.token;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.backupconfig.AnalyticsProvider;
import app.callbacks2.ErrorListener;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import app.log.Log2;
import app.oauth.OAuthTokenRevoker;
import app.oauth2.GrantType;
import app.oauth2.ResponseType;
import app.pages.PageLoader;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import session.AccountManager;
import session.Result;
import app.sync4.SubscriptionHandler;
import app.sync4.TokenHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
public class AuthorizationTokenManager implements SubscriptionHandler {

    private final String clientId;
    private final String clientSecret;

    private final ApiClientWrapper apiClientWrapper;
    private final TokenHolder tokenHolder;
    private final PageLoader pageLoader;
    private final AccountManager accountManager;

    public AuthorizationTokenManager(
            Context context,
            AnalyticsProvider BananaSplit,
            ApiClientWrapper apiClientWrapper,
            TokenHolder tokenHolder) {

        // The client id and secret are read once here and reused both for the factory and for
        // revocation.
        this.clientId = BananaSplit.getClientId();
        this.clientSecret = BananaSplit.getClientSecret();
        this.apiClientWrapper = apiClientWrapper;
        this.tokenHolder = tokenHolder;
        AuthorizationCodeFactory destinationSharingFactory = new AuthorizationCodeFactory(
                context,
                this.clientId,
                this.clientSecret,
                ResponseType.REFRESH_TOKEN,
                GrantType.REFRESH_TOKEN);
        this.pageLoader = new PageLoader(destinationSharingFactory);
        this.accountManager = AccountManager.getInstance();
    }

    @Override
    public Single<PrivateTokenEntity> getSubscription() {
        // The cast assumes a holder whose getToken returns a PrivateTokenEntity, as
        // AuthorizationTokenStore does.
        return this.pageLoader.load((PrivateTokenEntity) this.tokenHolder.getToken())
                .doOnSuccess(tokenPair -> this.storeToken((PrivateTokenEntity) tokenPair));
    }

    private void storeToken(PrivateTokenEntity PrivateTokenEntity) {
        this.tokenHolder.setToken(PrivateTokenEntity);
    }

    @Override
    public void onError(Throwable e) {
        // The handler is looked up on every error, so one set after construction is still used; if
        // none is set, the error is dropped.
        ErrorListener listener = this.accountManager.getHandler();
        if (listener != null) {
            listener.onError(e);
        }

    }

    @Override
    public void onComplete() {
        // An inactive holder has nothing to revoke, so no request is made.
        if (this.tokenHolder.isActive()) {
            OAuthTokenRevoker revoker = new OAuthTokenRevoker(((PrivateTokenEntity) this.tokenHolder.getToken()).getRefreshToken(), this.clientId, this.clientSecret, this.apiClientWrapper);
            // The revocation request runs on the io scheduler and its result is handled on the
            // main thread; the subscription is not kept, so it cannot be cancelled from here.
            revoker.produce().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(loginResult -> this.handleResult(loginResult));
        }

    }

    private void handleResult(Result result) {
        if (result.getError() != null) {
            Log2.errorWithException(this.getClass().getSimpleName(), result.getError());
        } else {
            this.tokenHolder.cancel();
        }

    }
}
