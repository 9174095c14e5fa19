package app.webview;

import rx.Single;

/**
 * Looks up a token asynchronously and emits the result once through a Single.
 */
public interface TokenLookup {
    Single resolve(String token);
}
