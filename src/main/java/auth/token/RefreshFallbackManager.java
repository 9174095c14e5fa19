/*
 * Runs the primary SubscriptionHandler and, after it succeeds, the fallback, but emits the
 * primary's TokenEntity once the fallback finishes. Failures from either become a
 * RefreshTokenException carrying the original's toString text. Errors go to the primary only;
 * completion reaches the fallback first, then the primary.
 */
package auth.token;

import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenException;

import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;
import app.sync4.SubscriptionHandler;

public class RefreshFallbackManager implements SubscriptionHandler {

    private final SubscriptionHandler primary;
    private final SubscriptionHandler fallback;

    public RefreshFallbackManager(SubscriptionHandler primary, SubscriptionHandler fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public Single<TokenEntity> getSubscription() {
        return this.primary.getSubscription().flatMap(tokenInfo -> this.resolveFallback((TokenEntity) tokenInfo)).onErrorResumeNext(throwable -> wrapError((Throwable) throwable));
    }

    private SingleSource resolveFallback(final TokenEntity tokenInfo) {
        // The fallback's PrivateTokenEntity is passed to keepToken and dropped. A fallback failure
        // still fails the whole chain, while a fallback success changes nothing about the emitted
        // value.
        return this.fallback.getSubscription().map(tokenPair -> keepToken(tokenInfo, (PrivateTokenEntity) tokenPair));
    }

    @Override
    public void onError(Throwable e) {
        this.primary.onError(e);
    }

    @Override
    public void onComplete() {
        this.fallback.onComplete();
        this.primary.onComplete();
    }

    private static TokenEntity keepToken(TokenEntity tokenInfo, PrivateTokenEntity tokenPair) {
        return tokenInfo;
    }

    private static SingleSource wrapError(Throwable throwable) {
        return Single.error(new RefreshTokenException(throwable.toString()));
    }
}
