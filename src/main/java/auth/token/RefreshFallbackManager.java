package auth.token;

import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenException;

import descriptor.TokenInfo;
import descriptor.TokenPair;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import app.sync4.SubscriptionHandler;

/**
 * Runs the primary refresh, then the fallback; the caller gets the primary's token, and a failure
 * in either step becomes RefreshTokenException.
 */
public class RefreshFallbackManager implements SubscriptionHandler {

    private final SubscriptionHandler primary;
    private final SubscriptionHandler fallback;

    public RefreshFallbackManager(SubscriptionHandler primary, SubscriptionHandler fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public Single<TokenInfo> getSubscription() {
        return this.primary.getSubscription().flatMap(tokenInfo -> this.resolveFallback((TokenInfo) tokenInfo)).onErrorResumeNext(throwable -> wrapError((Throwable) throwable));
    }

    private CompletableSource resolveFallback(final TokenInfo tokenInfo) {
        // The fallback's TokenPair is discarded; it runs only for its side effects.
        return this.fallback.getSubscription().map(tokenPair -> keepToken(tokenInfo, (TokenPair) tokenPair));
    }

    @Override
    public void onError(Throwable e) {
        this.primary.onError(e);
    }

    @Override
    public void onComplete() {
        // The fallback completes before the primary, so its cleanup runs before the primary's.
        this.fallback.onComplete();
        this.primary.onComplete();
    }

    private static TokenInfo keepToken(TokenInfo tokenInfo, TokenPair tokenPair) {
        return tokenInfo;
    }

    private static CompletableSource wrapError(Throwable throwable) {
        return Single.error(new RefreshTokenException(throwable.toString()));
    }
}
