/*
 * Callbacks a host gives EncryptionKeyImportView for navigation, progress and messages;
 * showMessage's duration, action name and action default to null.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.import_view

import android.content.Intent
import com.belnonex.evmelix.core.interfaces.actions.Action
import com.belnonex.evmelix.core.message.Duration

interface EncryptionKeyImportViewContainer {
    fun onShowDescription()
    fun showProgress()
    fun hideProgress()
    fun showMessage(message:String, duration: Duration? = null, actionName: String? = null, action: Action? = null)
    fun onKeyImported()
    fun onImport(intent: Intent)
}
