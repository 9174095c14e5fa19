/*
 * Shows an encryption-key import screen that checks camera permission on tap and asks its
 * container to launch the QR scanner. The host passes the scan result back through
 * encryptionKeyReceived, which hands the key to the injected model for saving. The model's state
 * and error streams, subscribed while the view is attached, drive the container's progress
 * indicator and messages. The host must assign the container; until then, every callback to it is
 * skipped.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.import_view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.belnonex.evmelix.R
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity
import com.belnonex.evmelix.core.dexter.BasePermissionListener
import com.belnonex.evmelix.core.dexter.PermissionsController
import com.belnonex.evmelix.core.intent.OpenSettingsAction
import com.belnonex.evmelix.core.logger.Logger
import com.belnonex.evmelix.core.message.Duration
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView
import com.belnonex.evmelix.dependency_injection.ComponentResolver
import com.belnonex.evmelix.encryption.encryption_key.UserRole
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@SuppressLint("ViewConstructor")
class EncryptionKeyImportView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    @Inject
    lateinit var model: EncryptionKeyImport.Model

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var preferenceSettingsManager: PreferenceSettingsManager

    @Inject
    lateinit var userRoleTextMapper: UserRoleTextMapper

    /**
     * Every use goes through ?., so while this is null, taps on the description, progress changes
     * and messages are dropped without error.
     */
    var container: EncryptionKeyImportViewContainer? = null

    private var userRole: UserRole? = null

    private val compositeDisposable = CompositeDisposable()
    private val importantMessageDuration = Duration.Seconds(5)

    /**
     * Inflation must come first so configureViews finds its children, and injection must precede
     * configureDisposables, which reads the lateinit model.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_encryption_key_import, this, true)
        ComponentResolver.getApplicationComponent(context).inject(this)
        configureViews()
        configureDisposables()
    }

    @Suppress("unused")
    constructor(context: Context) : this(context, null)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init already subscribed, so the first attach sees a non-empty set and does not subscribe
        // twice; after onDetachedFromWindow clears it, size is 0 and a reattach subscribes again,
        // since clear, unlike dispose, leaves the CompositeDisposable reusable.
        if (compositeDisposable.size() == 0) {
            configureDisposables()
        }
    }

    override fun onDetachedFromWindow() {
        // Clears the model subscriptions so a detached view no longer gets state or error events.
        // They are made again when the view is attached again.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    fun configureAccordingToUserRole(userRole: UserRole) {
        this.userRole = userRole
        // The message text is chosen per role by UserRoleTextMapper.
        findViewById<StylizedTextView>(R.id.tvMessage).text = userRoleTextMapper.map(userRole)
    }

    /**
     * The host feeds this with the result of the scanner intent it received through
     * container.onImport.
     */
    fun encryptionKeyReceived(resultCode: Int, data: Intent?) {
        handleResult(resultCode, data)
    }

    fun newCameraUploadDirectoryPathReceived(resultCode: Int, data: Intent?) {
        // Any other outcome, such as a cancelled picker or missing data, leaves the stored
        // directory unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val resultPath = RemoteTargetOperationsActivity.getResultPath(data)
            preferenceSettingsManager.setCameraUploadDirectory(resultPath)
        }
    }

    private fun configureViews() {
        findViewById<RelativeLayout>(R.id.vImport).setOnClickListener { startQrScannerActivityIntent() }
        findViewById<StylizedTextView>(R.id.tvEncryptFiles).setOnClickListener { container?.onShowDescription() }
        val description = context.getString(R.string.encryption_key_imported_description)
        val spannable = SpannableString(description)
        // Underlines the whole string, from 0 to its length, so the text reads as a link.
        spannable.setSpan(UnderlineSpan(), 0, description.length, 0)
        findViewById<StylizedTextView>(R.id.tvEncryptFiles).text = spannable
    }

    private fun configureDisposables() {
        compositeDisposable.addAll(
            model.state.subscribe {
                // Only SavingKey and KeySaved change the UI; any other state is ignored.
                if (it is EncryptionKeyImport.State.SavingKey) {
                    container?.showProgress()
                } else if (it is EncryptionKeyImport.State.KeySaved) {
                    container?.hideProgress()
                    container?.showMessage(context.getString(R.string.key_succesfully_imported))
                    container?.onKeyImported()
                }
            },

            model.error.subscribe {
                // A wrong key gets a fixed text and other errors show their own message; if that
                // message is null, progress is still hidden but no message appears.
                val errorMessage = when (it) {
                    is IncorrectEncryptionKeyException -> context.getString(R.string.key_did_not_fit)
                    else -> it.message
                }
                container?.hideProgress()
                errorMessage?.let { container?.showMessage(errorMessage) }

            }
        )
    }

    private fun startQrScannerActivityIntent() {
        PermissionsController.checkPermissionWithListener(
            context,
            object : BasePermissionListener() {
                // null when the permission was granted already (PermissionsController asks nothing then)
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    container?.onImport(Intent(context, QRScannerActivity::class.java))
                }

                // Denial shows a 5-second message whose action opens the settings, where the
                // permission can be granted.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    container?.showMessage(
                        context.getString(R.string.no_camera_permissions_granted),
                        importantMessageDuration,
                        context.getString(R.string.settings),
                        OpenSettingsAction(context)
                    )
                }
            },
            Manifest.permission.CAMERA
        )
    }

    private fun handleResult(resultCode: Int, data: Intent?) {
        // On success the scanned key pair is saved under the fixed name root; any other result
        // code is only logged, so no progress is shown and the model is untouched.
        if (resultCode == Activity.RESULT_OK) {
            model.saveKey(
                EncryptionKeyImport.KeyBundle(
                    "root",
                    QRScannerActivity.getEvriMexKeyPairFromIntent(data)
                )
            )
        } else {
            logger.printStackTrace(IllegalStateException("Can't handle result."))
        }
    }
}
