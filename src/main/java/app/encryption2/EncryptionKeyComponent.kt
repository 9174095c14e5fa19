/*
 * Creates, starts and tears down an EncryptionKeyPresenter and exposes it as the
 * EncryptionKeyImported.Model. start must run before getModel, and stop calls the presenter's
 * onStop and then drops it.
 */
package app.encryption2

import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImported
import app.crypto.EncryptionManager
import app.filter7.ConfigProvider
import app.service2.ServiceRequester
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable

class EncryptionKeyComponent @Inject constructor(
        private val encryptionManager: EncryptionManager,
        private val encryptedFilePathPredicate: ConfigProvider,
        private val filesLoadingModel: ServiceRequester,
        private val preferenceSettingsManager: PreferenceSettingsManager,
) {

    private val disposables = CompositeDisposable()


    private var model: EncryptionKeyImported.Model? = null

    fun getModel(): EncryptionKeyImported.Model {
        // Throws rather than returning null, so calls made before start or after stop fail at
        // once.
        return model ?: throw Throwable("Component is not initialized!")
    }

    fun start() {
        // Each call builds a new presenter and replaces the old one without stopping it, so call
        // stop first to clear its subscriptions.
        model = EncryptionKeyPresenter(
                encryptionManager,
                filesLoadingModel,
                encryptedFilePathPredicate,
                preferenceSettingsManager,
        ).also {
            it.onStart()
        }
    }

    fun stop() {
        disposables.clear()

        model?.onStop()
        model = null
    }
}
