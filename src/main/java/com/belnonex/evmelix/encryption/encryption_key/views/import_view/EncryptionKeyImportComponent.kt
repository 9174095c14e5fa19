/*
 * Manages the lifecycle of a single EncryptionKeyImportModel for the import view. init builds the
 * model from the injected encryption manager and cached remote file manager provider, then starts
 * it. release stops the model and drops it. encryptionKeyImportModel hands out the current model
 * and throws until init has run, and again after release.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.import_view

import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr
import com.belnonex.evmelix.dependency_injection.Component
import com.belnonex.evmelix.manager.EncryptionManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Import encryption key component
 */
@Singleton
class EncryptionKeyImportComponent @Inject constructor(
        private val encryptionManager: EncryptionManager,
        private val cachedRemoteFileMgrProvider: Provider<ICachedRemoteFileMgr>
) : Component {

    /**
     * Null before init and after release. A new init replaces any model that was already there.
     */
    private var model: EncryptionKeyImport.Model? = null
    private val compositeDisposable = CompositeDisposable()

    override fun init() {
        model = EncryptionKeyImportModel(encryptionManager = encryptionManager,
                                         cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider)
        // Starting here means the model's saveKey pipeline is subscribed before any caller can
        // reach it through encryptionKeyImportModel.
        model?.onStart()
    }

    override fun release() {
        compositeDisposable.clear()
        model?.onStop()
        // Clearing the reference makes encryptionKeyImportModel throw again until the next init.
        model = null
    }

    /**
     * Get model for import encryption key view/presenter
     */
    val encryptionKeyImportModel: EncryptionKeyImport.Model
        get() = model ?: throw Throwable("Component is not initialized!")
}
