/*
 * Resolves an id asynchronously into an untyped RxJava Single, the same shape as TokenLookup.
 */
package app.webview;

import io.reactivex.rxjava3.core.Single;

public interface TokenResolver {
    Single resolve(String id);
}
