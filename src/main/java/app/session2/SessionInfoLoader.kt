/*
 * Builds device info by combining the user id with the storage quota result. The id comes from
 * token storage and falls back to a server request when it is empty. The quota comes from a
 * listener callback on StorageQuotaController, bridged into a Single that takes the first value.
 * The callback removes itself after its one result.
 */
package app.session2

import android.content.Context
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.auth.OAuthTokenStorage
import app.crypto.EncryptionManager
import app.result.Result
import app.quota.FileInfoLoader
import app.quota.StorageQuota
import app.quota.StorageQuotaController
import app.quota.StorageQuotaListener
import com.belnonex.evmelix.core.base.BaseUtils
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

class SessionInfoLoader(
    private val context: Context,
    private val oAuthPreferenceManager: OAuthTokenStorage,
    private val preferenceSettingsManager: PreferenceSettingsManager,
    private val apiClientWrapper: ApiClientWrapper,
    private val encryptionManager: EncryptionManager,
    private val userSpaceInfoLoader: StorageQuotaController,
    private val baseUtils: BaseUtils
) : DeviceSummarySource {

    /**
     * zip waits for both sources and creates the provider from their values; if either fails, the
     * returned Single fails.
     */
    override fun load(): Single<DeviceInfoSource> {
        return Single.zip(
            resolveUid(),
            fetchUserSpaceInfo(),
            BiFunction { uid: String, userSpaceInfo: Result<StorageQuota> ->
                DeviceInfoProvider(
                    context,
                    preferenceSettingsManager,
                    encryptionManager,
                    baseUtils,
                    userSpaceInfo,
                    uid
                )
            }
        )
    }

    /**
     * firstOrError takes the single value the callback emits, or signals an error if the stream
     * completes empty.
     */
    private fun fetchUserSpaceInfo(): Single<Result<StorageQuota>> {
        return Observable.create<Result<StorageQuota>> { emitter ->
            subscribeUserSpaceInfo(emitter)
        }.firstOrError()
    }

    private fun subscribeUserSpaceInfo(emitter: ObservableEmitter<Result<StorageQuota>>) {
        // The listener is registered before refresh so that a result reported during refresh still
        // reaches it.
        userSpaceInfoLoader.addListener(UserSpaceInfoCallback(emitter, this))
        userSpaceInfoLoader.refresh(apiClientWrapper)
    }

    private fun resolveUid(): Single<String> {
        return Single.fromCallable {
            readUid()
        }.flatMap {
            // no stored user id yet: ask the server for it
            if (it.isEmpty()) {
                // The first user id the server returns is used; an empty stream becomes an error,
                // and that error fails load().
                FileInfoLoader(apiClientWrapper).fetchInfo()
                    .firstOrError()
            } else {
                Single.just(it)
            }
        }
    }

    private fun readUid(): String {
        return oAuthPreferenceManager.getUserId()
    }

    private class UserSpaceInfoCallback(
        private val emitter: ObservableEmitter<Result<StorageQuota>>,
        private val owner: SessionInfoLoader
    ) :
        StorageQuotaListener {

        override fun onError() {
            // Errors and not-found both produce an absent result rather than an error, so load()
            // still succeeds without a quota.
            emit(Result.absent())
        }

        override fun onQuotaLoaded(quota: StorageQuota) {
            emit(Result.ofNullable(quota))
        }

        override fun onNotFound() {
            emit(Result.absent())
        }

        /**
         * Emits one value and completes, then unregisters, so each callback delivers exactly one
         * result to its emitter.
         */
        private fun emit(value: Result<StorageQuota>) {
            emitter.onNext(value)
            emitter.onComplete()
            owner.userSpaceInfoLoader.removeListener(this)
        }
    }
}
