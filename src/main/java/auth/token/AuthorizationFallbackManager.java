package auth.token;

import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenException;

import descriptor.TokenInfo;
import descriptor.TokenPair;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import app.sync4.SubscriptionHandler;

/**
 * Runs the primary and then emits the fallback's TokenPair; the primary's TokenInfo is used only
 * to sequence the two.
 */
public class AuthorizationFallbackManager implements SubscriptionHandler {

    private final SubscriptionHandler primary;
    private final SubscriptionHandler fallback;

    public AuthorizationFallbackManager(SubscriptionHandler primary, SubscriptionHandler fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public Single<TokenPair> getSubscription() {
        // Any error from either step is rewrapped as RefreshTokenException with the original's
        // text.
        return this.primary.getSubscription().flatMap(tokenInfo -> this.resolveFallback((TokenInfo) tokenInfo)).onErrorResumeNext(throwable -> wrapError((Throwable) throwable));
    }

    private CompletableSource resolveFallback(final TokenInfo tokenInfo) {
        return this.fallback.getSubscription();
    }

    @Override
    public void onError(Throwable e) {
        // Errors go only to the fallback handler, not the primary.
        this.fallback.onError(e);
    }

    @Override
    public void onComplete() {
        // The fallback completes before the primary.
        this.fallback.onComplete();
        this.primary.onComplete();
    }

    private static CompletableSource wrapError(Throwable throwable) {
        return Single.error(new RefreshTokenException(throwable.toString()));
    }
}
