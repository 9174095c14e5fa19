/*
 * RxJava predicate that passes only network states that report being online, with one shared
 * stateless instance.
 */
package app.network2

import io.reactivex.rxjava3.functions.Predicate

internal class OnlinePredicate : Predicate<NetworkStateBundle> {

    override fun test(networkState: NetworkStateBundle) = networkState.isOnline()

    companion object {

        val instance = OnlinePredicate()
    }
}
