/*
 * Gives the key import model a lifecycle. start builds a fresh KeyImportModelImpl and starts it,
 * and getModel hands it out. stop clears subscriptions, stops the model and drops it, so getModel
 * throws until start runs again.
 */
package app.encryption.keyimport

import javax.inject.Provider
import app.crypto.EncryptionManager
import app.storage3.RemoteStorage
import io.reactivex.rxjava3.disposables.CompositeDisposable

class KeyImportComponentHolder(
        private val encryptionManager: EncryptionManager,
        private val cachedRemoteFileMgrProvider: Provider<RemoteStorage>
) {
    private var model: StatefulPresenter? = null
    private val disposables = CompositeDisposable()

    fun getModel(): StatefulPresenter {
        // Throws a plain Throwable when called before start or after stop.
        return model ?: throw Throwable("Component is not initialized!")
    }

    fun start() {
        model = KeyImportModelImpl(encryptionManager, cachedRemoteFileMgrProvider).also {
            it.onStart()
        }
    }

    fun stop() {
        disposables.clear()
        model?.onStop()
        model = null
    }
}
