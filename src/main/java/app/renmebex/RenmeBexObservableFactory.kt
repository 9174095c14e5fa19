/*
 * Wraps the suspend change handler in an RxJava Completable so it can be subscribed to from Rx
 * code.
 */
package app.renmebex

import app.common.retryWithDelay
import app.functional.Transformer
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.withContext

class RenmeBexObservableFactory(
    private val observeCoroutine: RenmeBexChangeHandler,
) : Transformer<Unit, Completable> {

    fun observeSyncedFolders(input: Unit): Completable =
        rxCompletable {
            // The handler runs on the IO dispatcher; the Completable finishes only when the
            // handler's lambda returns.
            withContext(Dispatchers.IO) {
                observeCoroutine.observeChanges(input)()
            }
        }
            .retryWithDelay()

    override fun execute(input: Unit): Completable = observeSyncedFolders(input)
}
