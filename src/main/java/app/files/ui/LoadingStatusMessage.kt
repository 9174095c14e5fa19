/*
 * Picks the string resource to show while the loading service is busy. The result comes from two
 * flags: whether the service has transfers and whether the cache migration is running. The Single
 * emits once, inside the withService callback.
 */
package app.files.ui

import androidx.annotation.StringRes
import app.crypto.EncryptionManager
import app.service2.ServiceRequester
import com.belnonex.evmelix.R
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Single

class LoadingStatusMessage(
    private val filesLoadingModel: ServiceRequester,
    private val encryptionManager: EncryptionManager
) {

    fun observeMessage(): Single<Int> {
        // Each subscription calls withService again, so the message is recomputed rather than
        // cached.
        return Single.create(::observeService)
    }

    private fun observeService(emitter: SingleEmitter<Int>) {
        // The service is cast, so a null service passed to the callback throws here instead of
        // emitting.
        filesLoadingModel.withService { service ->
            emitMessage(emitter, service as ProgressDisplayViewService)
        }
    }

    private fun emitMessage(emitter: SingleEmitter<Int>, service: ProgressDisplayViewService) {
        emitter.onSuccess(messageResId(service))
    }

    @StringRes
    private fun messageResId(service: ProgressDisplayViewService): Int {
        return when {
            // The order matters. Transfers plus migration gives the combined message, migration
            // alone gives remoteCacheMigration2, transfers alone give evmelixPermDecryption, and
            // neither gives preparingEvmeLix.
            service.hasTransfers() && encryptionManager.isCacheMigrationRunning() -> R.string.evmelixPermDecryptionWithRemoteCacheMigration
            encryptionManager.isCacheMigrationRunning() -> R.string.remoteCacheMigration2
            service.hasTransfers() -> R.string.evmelixPermDecryption
            else -> R.string.preparingEvmeLix
        }
    }
}
