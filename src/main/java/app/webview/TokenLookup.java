/*
 * Resolves a token string asynchronously into an untyped RxJava Single.
 */
package app.webview;

import io.reactivex.rxjava3.core.Single;

public interface TokenLookup {
    Single resolve(String token);
}
