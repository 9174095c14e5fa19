package app.webview;

import rx.Single;

/**
 * Resolves an id asynchronously; the emitted value type is not declared here.
 */
public interface TokenResolver {
    Single resolve(String id);
}
