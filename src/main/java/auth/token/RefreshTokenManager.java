/*
 * Refreshes a TokenEntity through a PageLoader backed by a RefreshTokenFactory, and revokes it on
 * completion. getSubscription gives the loader the held token and writes whatever the loader emits
 * back into the TokenHolder. Errors go to the account manager's handler if one is set. onComplete
 * sends the stored refresh token for revocation in the background and cancels the holder only when
 * the revocation result carries no error.
 */
package auth.token;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.backupconfig.ApiClientParameters;
import app.callbacks2.ErrorListener;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import app.log.Log2;
import app.oauth.OAuthTokenRevoker;
import app.pages.PageLoader;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import session.AccountManager;
import session.Result;
import app.sync4.SubscriptionHandler;
import app.sync4.TokenHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
public class RefreshTokenManager implements SubscriptionHandler {

    private final String clientId;
    private final String clientSecret;

    private final ApiClientWrapper apiClientWrapper;
    private final TokenHolder tokenHolder;
    private final PageLoader pageLoader;
    private final AccountManager accountManager;

    public RefreshTokenManager(
            Context context,
            String clientId,
            String clientSecret,
            ApiClientWrapper apiClientWrapper,
            TokenHolder tokenHolder,
            ApiClientParameters apiClientParameters) {

        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.apiClientWrapper = apiClientWrapper;
        this.tokenHolder = tokenHolder;
        RefreshTokenFactory destinationSharingFactory = new RefreshTokenFactory(
                context,
                clientId,
                clientSecret,
                apiClientParameters);
        this.pageLoader = new PageLoader(destinationSharingFactory);
        this.accountManager = AccountManager.getInstance();
    }

    @Override
    public Single<TokenEntity> getSubscription() {
        // With RefreshTokenStore as the holder, the token given to the loader carries only the
        // stored access and refresh tokens.
        return this.pageLoader.load((TokenEntity) this.tokenHolder.getToken())
                .doOnSuccess(tokenInfo -> this.storeToken((TokenEntity) tokenInfo));
    }

    private void storeToken(TokenEntity tokenInfo) {
        this.tokenHolder.setToken(tokenInfo);
    }

    @Override
    public void onError(Throwable e) {
        ErrorListener listener = this.accountManager.getHandler();
        if (listener != null) {
            listener.onError(e);
        }

    }

    @Override
    public void onComplete() {
        // An inactive holder has nothing to revoke, so no request is made.
        if (this.tokenHolder.isActive()) {
            OAuthTokenRevoker revoker = new OAuthTokenRevoker(((TokenEntity) this.tokenHolder.getToken()).getRefreshToken(), this.clientId, this.clientSecret, this.apiClientWrapper);
            // Revocation runs on the io scheduler and its Result is handled on the main thread;
            // the subscription is discarded, so it cannot be cancelled.
            revoker.produce().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(loginResult -> this.handleResult(loginResult));
        }

    }

    private void handleResult(Result result) {
        if (result.getError() != null) {
            // On failure the tokens are left in place and the error is only logged, tagged with
            // the class name.
            Log2.errorWithException(this.getClass().getSimpleName(), result.getError());
        } else {
            this.tokenHolder.cancel();
        }

    }
}
