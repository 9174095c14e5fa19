/*
 * Holds the key-imported model in a singleton-scoped component. init builds a fresh
 * EncryptionKeyImportedModel from the injected managers and starts it, and release stops and drops
 * it. Between those two calls, the getter hands out the live model, so callers must call init
 * before asking for it.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.key_imported

import com.belnonex.evmelix.dependency_injection.Component
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel
import com.belnonex.evmelix.manager.EncryptionManager
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EncryptionKeyImportedComponent @Inject constructor(
    private val encryptionManager: EncryptionManager,
    private val encryptedRemoteFilePathPredicate: EncryptedRemoteFilePathPredicate,
    private val filesLoadingModel: FilesLoadingModel<ProgressDisplayViewService>,
    private val preferenceSettingsManager: PreferenceSettingsManager
) : Component {
    private var model: EncryptionKeyImported.Model? = null
    private val compositeDisposable = CompositeDisposable()

    override fun init() {
        // Each init replaces the model with a new, already started one; any previous model is not
        // stopped here.
        model = EncryptionKeyImportedModel(
            encryptionManager, filesLoadingModel, encryptedRemoteFilePathPredicate,
            preferenceSettingsManager)
                .also { it.onStart() }
    }

    override fun release() {
        compositeDisposable.clear()
        model?.onStop()
        model = null
    }

    /**
     * Throws before init or after release, because release sets the model back to null.
     */
    fun getEncryptionKeyImportedModel(): EncryptionKeyImported.Model =
            model ?: throw Throwable("Component is not initialized!")
}
