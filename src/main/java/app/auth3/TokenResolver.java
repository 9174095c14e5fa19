/*
 * Declares one asynchronous operation that maps a code string to an untyped RxJava Single.
 */
package app.auth3;

import io.reactivex.rxjava3.core.Single;

public interface TokenResolver {
    Single resolve(String code);
}
