/*
 * Decorates another token resolver. resolve passes the device id on and saves the TokenEntity it
 * emits in the first holder. It then looks up a PrivateTokenEntity by that token's refresh token,
 * saves it in the second holder, and emits the original TokenEntity. Both holders are written
 * before the result reaches the subscriber.
 */
package auth.token;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;
import app.sync4.TokenHolder;
import app.webview.TokenLookup;

public class TokenResolver implements app.webview.TokenResolver {

    private final app.webview.TokenResolver resolver;
    private final TokenLookup lookup;
    private final TokenHolder tokenInfoHolder;
    private final TokenHolder tokenPairHolder;

    public TokenResolver(
            Context context,
            app.webview.TokenResolver resolver,
            TokenLookup lookup,
            TokenHolder tokenInfoHolder,
            TokenHolder tokenPairHolder) {
        this.resolver = resolver;
        this.lookup = lookup;
        this.tokenInfoHolder = tokenInfoHolder;
        this.tokenPairHolder = tokenPairHolder;
    }

    @Override
    public Single<TokenEntity> resolve(String deviceId) {
        return this.resolver
                .resolve(deviceId)
                .flatMap(tokenInfo -> this.lookupTokenPair((TokenEntity) tokenInfo));
    }

    private SingleSource lookupTokenPair(final TokenEntity tokenInfo) {
        // The token is saved before the lookup starts, so a failed lookup still leaves the new
        // TokenEntity stored while the pair holder is never written.
        this.storeToken(tokenInfo);

        return lookup
                .resolve(tokenInfo.getRefreshToken())
                .doOnSuccess(tokenPair -> this.storePair((PrivateTokenEntity) tokenPair))
                .map(tokenPair -> keepToken(tokenInfo, (PrivateTokenEntity) tokenPair));
    }

    private void storeToken(TokenEntity tokenInfo) {
        this.tokenInfoHolder.setToken(tokenInfo);
    }

    private void storePair(PrivateTokenEntity tokenPair) {
        this.tokenPairHolder.setToken(tokenPair);
    }

    /**
     * The looked-up pair only needs saving; the emitted value stays the resolver's token.
     */
    private static TokenEntity keepToken(TokenEntity tokenInfo, PrivateTokenEntity tokenPair) {
        return tokenInfo;
    }
}
