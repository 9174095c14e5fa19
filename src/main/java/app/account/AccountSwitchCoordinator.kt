package app.account

import api.user.ClientFactory
import app.di.AppComponent
import app.log.Log2
import qq.s_2
import rq.c_2
import tq.f_2

class AccountSwitchCoordinator(
    private val userMeGatewayFactory: ClientFactory,
    private val preferenceSettingsManager: AccountPreferences,
    private val filesDisplayParamsRepository: AppComponent,
    private val favoritesDisplayParamsRepository: AppComponent,
    private val sharedFilesDisplayParamsRepository: AppComponent
) : ActionCallback {

    /**
     * With no stored account id there is nothing to compare, so the fetch is skipped.
     */
    override fun onAccepted() {

        val accountId = getCurrentAccountId() ?: return

        observeAccount { currentAccountId ->
            handleAccountChange(accountId, currentAccountId)
        }
    }

    /**
     * Stores the fetched account id so a later acceptance can compare against it.
     */
    override fun onRejected() {

        observeAccount { accountId -> saveAccount(accountId) }
    }

    /**
     * Display params are cleared only when the fetched account differs from the stored one; the
     * stored id is cleared in both cases.
     */
    private fun handleAccountChange(accountId: String, currentAccountId: String) {

        if (accountId != currentAccountId) clearDisplayParams()

        clearPreferences()
    }

    private fun clearDisplayParams() {

        filesDisplayParamsRepository.clear()
        favoritesDisplayParamsRepository.clear()
        sharedFilesDisplayParamsRepository.clear()
    }

    /**
     * Fetches the current user, maps it to its account id and runs the handler with that id. A
     * missing value becomes an error, which is logged instead of calling the handler. The returned
     * handle is the only way to cancel the request.
     */
    private fun observeAccount(handler: (String) -> Unit): c_2 {

        return userMeGatewayFactory.create().fetchUserMe()
            .i0 { result ->
                // emit the user's account id, or fail with the result's error
                result.value?.let { s_2.z0(it.account) }
                    ?: s_2.c0(result.error)
            }
            .Y0()
            .O(Nq.a_2.d())
            .E(pq.b_2.e())
            .M(AccountIdConsumer(handler), AccountErrorLogger)
    }

    private fun clearPreferences() {

        preferenceSettingsManager.clearAccountId()
    }

    private fun getCurrentAccountId(): String? {

        // Empty stored ids yield null, so callers treat them like no id.
        return preferenceSettingsManager.accountId.takeIf { it.isPresent() }?.value
    }

    private fun saveAccount(accountId: String) {

        preferenceSettingsManager.saveAccountId(accountId)
    }

    private class AccountIdConsumer(
        private val handler: (String) -> Unit
    ) : f_2<String> {

        override fun accept(accountId: String) {
            handler(accountId)
        }
    }

    private object AccountErrorLogger : f_2<Throwable> {

        override fun accept(error: Throwable) {
            Log2.errorWithException(
                AccountSwitchCoordinator::class.java.simpleName,
                error
            )
        }
    }
}
