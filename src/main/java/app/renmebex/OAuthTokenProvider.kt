/*
 * Produces a suspend function that waits for a stored token. Each call subscribes to the
 * auth-state stream, drops repeated and absent results, and returns the first present value.
 */
package app.renmebex

import app.auth.OAuthTokenStorage
import app.functional.Transformer
import java.util.concurrent.TimeUnit
import app.util3.awaitSingle
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import app.result.Result

class OAuthTokenProvider constructor(
    private val oAuthPreferenceManager: OAuthTokenStorage
) : Transformer<Unit, suspend () -> String> {
    override fun execute(input: Unit): suspend () -> String = {
        oAuthPreferenceManager
            .getAuthState()
            .distinctUntilChanged()
            .filter(ValidTokenFilter)
            .map(TokenExtractor)
            .timeout(5, TimeUnit.MINUTES)
            .firstOrError()
            .awaitSingle()
    }

    private object TokenExtractor : Function<Result<String>, String> {
        override fun apply(it: Result<String>): String {
            return it.getValue()
        }
    }

    private object ValidTokenFilter : Predicate<Result<String>> {
        override fun test(it: Result<String>): Boolean {
            return it.isPresent()
        }
    }
}
