/*
 * Runs two SubscriptionHandlers in sequence: the primary first and, once it succeeds, the
 * fallback, whose PrivateTokenEntity is what subscribers receive. A failure in either is replaced
 * by a RefreshTokenException holding the original's toString text. Errors are forwarded to the
 * fallback only, while completion reaches the fallback before the primary.
 */
package auth.token;

import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenException;

import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;
import app.sync4.SubscriptionHandler;

public class AuthorizationFallbackManager implements SubscriptionHandler {

    private final SubscriptionHandler primary;
    private final SubscriptionHandler fallback;

    public AuthorizationFallbackManager(SubscriptionHandler primary, SubscriptionHandler fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public Single<PrivateTokenEntity> getSubscription() {
        return this.primary.getSubscription().flatMap(tokenInfo -> this.resolveFallback((TokenEntity) tokenInfo)).onErrorResumeNext(throwable -> wrapError((Throwable) throwable));
    }

    private SingleSource resolveFallback(final TokenEntity tokenInfo) {
        // The primary's token is ignored here; the primary's success only decides whether this
        // call happens.
        return this.fallback.getSubscription();
    }

    @Override
    public void onError(Throwable e) {
        this.fallback.onError(e);
    }

    @Override
    public void onComplete() {
        this.fallback.onComplete();
        this.primary.onComplete();
    }

    private static SingleSource wrapError(Throwable throwable) {
        return Single.error(new RefreshTokenException(throwable.toString()));
    }
}
