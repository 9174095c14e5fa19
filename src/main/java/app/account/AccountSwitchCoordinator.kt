/*
 * Reacts to an accepted or rejected prompt by fetching the signed-in user's account id through a
 * newly created client. Rejection stores that id. Acceptance compares it with the stored id,
 * clears the three display-parameter stores when they differ, then removes the stored id. Fetching
 * runs on the io scheduler, the handler runs on the main thread, and failures are only logged.
 */
package app.account

import api.user.ClientFactory
import app.di.AppComponent
import app.log.Log2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class AccountSwitchCoordinator(
    private val userMeGatewayFactory: ClientFactory,
    private val preferenceSettingsManager: AccountPreferences,
    private val filesDisplayParamsRepository: AppComponent,
    private val favoritesDisplayParamsRepository: AppComponent,
    private val sharedFilesDisplayParamsRepository: AppComponent
) : ActionCallback {

    override fun onAccepted() {

        // With no stored id, nothing is fetched and nothing is cleared.
        val accountId = getCurrentAccountId() ?: return

        observeAccount { currentAccountId ->
            handleAccountChange(accountId, currentAccountId)
        }
    }

    override fun onRejected() {

        observeAccount { accountId -> saveAccount(accountId) }
    }

    private fun handleAccountChange(accountId: String, currentAccountId: String) {

        // Example: stored "a" and fetched "b" clears the display parameters, while "a" and "a"
        // keeps them; in both cases the stored id is removed next.
        if (accountId != currentAccountId) clearDisplayParams()

        clearPreferences()
    }

    private fun clearDisplayParams() {

        filesDisplayParamsRepository.clear()
        favoritesDisplayParamsRepository.clear()
        sharedFilesDisplayParamsRepository.clear()
    }

    /**
     * Neither caller keeps the returned Disposable.
     */
    private fun observeAccount(handler: (String) -> Unit): Disposable {

        // singleOrError fails the stream unless exactly one result arrives, and a result without a
        // user fails with that result's error.
        return userMeGatewayFactory.createClient().produce()
            .flatMap { result ->
                // emit the user's account id, or fail with the result's error
                (result.value as files.model2.User?)?.let { Observable.just(it.account) }
                    ?: Observable.error(result.error)
            }
            .singleOrError()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(AccountIdConsumer(handler), AccountErrorLogger)
    }

    private fun clearPreferences() {

        preferenceSettingsManager.clearAccountId()
    }

    private fun getCurrentAccountId(): String? {

        return preferenceSettingsManager.accountId.takeIf { it.isPresent() }?.get()
    }

    private fun saveAccount(accountId: String) {

        preferenceSettingsManager.saveAccountId(accountId)
    }

    private class AccountIdConsumer(
        private val handler: (String) -> Unit
    ) : Consumer<String> {

        override fun accept(accountId: String) {
            handler(accountId)
        }
    }

    private object AccountErrorLogger : Consumer<Throwable> {

        override fun accept(error: Throwable) {
            Log2.errorWithException(
                AccountSwitchCoordinator::class.java.simpleName,
                error
            )
        }
    }
}
