package auth.token;

import android.content.Context;

import descriptor.TokenInfo;
import descriptor.TokenPair;
import login.LoginTokenResolver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import app.sync4.TokenHolder;
import webview.AccessTokenResolver;
import app.webview.TokenLookup;

/**
 * Resolves a TokenInfo for a device, stores it, then looks up and stores the matching TokenPair.
 */
public class TokenResolver implements LoginTokenResolver {

    private final AccessTokenResolver resolver;
    private final TokenLookup lookup;
    private final TokenHolder tokenInfoHolder;
    private final TokenHolder tokenPairHolder;

    public TokenResolver(
            Context context,
            AccessTokenResolver resolver,
            TokenLookup lookup,
            TokenHolder tokenInfoHolder,
            TokenHolder tokenPairHolder) {
        this.resolver = resolver;
        this.lookup = lookup;
        this.tokenInfoHolder = tokenInfoHolder;
        this.tokenPairHolder = tokenPairHolder;
    }

    @Override
    public Single<TokenInfo> resolve(String deviceId) {
        // The TokenInfo is returned only if the pair lookup succeeds too; if the lookup fails, the
        // whole Single fails.
        return this.resolver
                .resolve(deviceId)
                .flatMap(tokenInfo -> this.lookupTokenPair((TokenInfo) tokenInfo));
    }

    private CompletableSource lookupTokenPair(final TokenInfo tokenInfo) {
        // Stored before the lookup starts, so it stays stored even if the lookup later fails.
        this.storeToken(tokenInfo);

        return lookup
                .resolve(tokenInfo.getRefreshToken())
                .doOnSuccess(tokenPair -> this.storePair((TokenPair) tokenPair))
                .map(tokenPair -> keepToken(tokenInfo, (TokenPair) tokenPair));
    }

    private void storeToken(TokenInfo tokenInfo) {
        this.tokenInfoHolder.setToken(tokenInfo);
    }

    private void storePair(TokenPair tokenPair) {
        this.tokenPairHolder.setToken(tokenPair);
    }

    /**
     * Ignores the pair so the chain still emits the original TokenInfo.
     */
    private static TokenInfo keepToken(TokenInfo tokenInfo, TokenPair tokenPair) {
        return tokenInfo;
    }
}
