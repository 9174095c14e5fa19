/*
 * Ties three display-param repositories to the account they were created under. save stores the
 * current account id, fetched asynchronously from the user-me gateway. restore compares a stored
 * id with the current one and clears the repositories when they differ. save must run before
 * restore for any comparison to happen, because with no stored id restore does nothing. Both paths
 * go through loadCurrentAccountId, so their effects land later on the main thread.
 */
package com.belnonex.evmelix.settings

import com.belnonex.evmelix.core.api.bll.user.UserMeGatewayFactory
import com.belnonex.evmelix.core.api.dal.User
import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SessionIndependentPreferenceModelImpl(
    private val userMeGatewayFactory: UserMeGatewayFactory,
    private val preferenceSettingsManager: SessionIndependentPreferenceSettingManager,
    private val filesDisplayParamsRepository: EntityViewDisplayParamsRepository,
    private val favoritesDisplayParamsRepository: EntityViewDisplayParamsRepository,
    private val sharedFilesDisplayParamsRepository: EntityViewDisplayParamsRepository
) : SessionIndependentPreferenceModel {
    override fun save() {
        loadCurrentAccountId(
            { preferenceSettingsManager.saveLastAccountId(it) },
            { error ->
                error.printStackTrace()
                // Without a stored account id the next restore cannot compare accounts.
                clearDisplayParams()
            }
        )
    }

    override fun restore() {
        // Display params of a different account are dropped; the saved account id is always cleared
        getLastAccountId()?.let { lastAccountId ->
            loadCurrentAccountId({
                // Compares the stored id with user.account from the gateway: stored "a" with
                // current "b" clears the params, while equal ids keep them.
                if (lastAccountId != it) {
                    clearDisplayParams()
                }
                // Runs on both match and mismatch, so each saved id is consumed by one successful
                // restore; if loading fails, the id stays stored.
                clearLastAccountInfo()
            })
        }
    }

    private fun getLastAccountId(): String? {
        val lastAccountId: Optional<String> = preferenceSettingsManager.getLastAccountId()
        // Unwrapping to null lets restore use ?.let and skip entirely when nothing was saved.
        return if (lastAccountId.isPresent) lastAccountId.get() else null
    }

    /**
     * Runs asynchronously, so callers return before onLoaded; failures go to onFailed, which by
     * default only prints them, and onLoaded never runs.
     */
    private fun loadCurrentAccountId(
        onLoaded: (accountId: String) -> Unit,
        onFailed: (error: Throwable) -> Unit = { error -> error.printStackTrace() }
    ): Disposable =
        userMeGatewayFactory.create().execute()
            .flatMap {
                // A response without a result becomes an error built from it.error and reaches
                // onFailed; singleOrError also errors if the stream emits zero or several items.
                it.result?.let { user ->
                    Observable.just(user.account)
                } ?: Observable.error(it.error)
            }.singleOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onLoaded.invoke(it) },
                { error -> onFailed.invoke(error) }
            )

    fun clearLastAccountInfo() {
        preferenceSettingsManager.clearLastAccountId()
    }

    /**
     * Clears the files, favorites and shared-files params together; called on an account mismatch
     * or when saving the id fails.
     */
    fun clearDisplayParams() {
        filesDisplayParamsRepository.clear()
        favoritesDisplayParamsRepository.clear()
        sharedFilesDisplayParamsRepository.clear()
    }

}
