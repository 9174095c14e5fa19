/*
 * Lets the user import an encryption key by scanning a QR code. A click on the content area asks
 * for camera permission and launches the scanner, the host passes the result back through
 * onScanResult, and the key pair goes to the injected model. Two subscriptions to the model's
 * streams report success and failure through the nullable container. They are cleared on detach
 * and set up again on reattach.
 */
package app.encryption.keyimport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.analytics.EventReporter
import app.builder.UiState
import app.databinding.ThumbnailRowBinding
import app.encryption.UserRole
import app.log.Log2
import app.permissions.AppSettingsOpener
import app.workmanager.getWorkManager
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.IncorrectEncryptionKeyException
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import factory.Permission
import factory.PermissionsController
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class KeyImportView : RelativeLayout {
    @Inject
    lateinit var model: StatefulPresenter

    @Inject
    lateinit var userRoleTextMapper: UserRoleTextMapper
    /**
     * Passed as the second argument to container.showMessage when the permission callback does not
     * launch the scanner.
     */
    private val messageDialogBuilder = UiState.Progress(5)

    @Inject
    lateinit var permissionsController: PermissionsController

    @Inject
    lateinit var preferenceSettingsManager: PreferenceSettingsManager

    private var userRole: UserRole? = null

    @Inject
    lateinit var eventTracker: EventReporter
    /**
     * Holds both state subscriptions. Its size is what onAttachedToWindow checks to decide whether
     * to subscribe again.
     */
    private val disposables = CompositeDisposable()
    private val binding: ThumbnailRowBinding
    /**
     * Set by the host to receive messages, navigation and launches. While it is null, every call
     * made through it is skipped.
     */
    var container: MessageView? = null

    constructor(context: Context) : this(context, null)
    /**
     * Order matters: the binding must exist before setupViews uses its views, and injection must
     * run before observeState reads model, because an unset lateinit property throws when
     * accessed.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ThumbnailRowBinding.inflate(LayoutInflater.from(context), this, true)
        this.getWorkManager().inject(this)
        setupViews()
        observeState()
    }

    private fun observeState() {
        // Ready clears the container. Imported refreshes it, shows a success message, finishes it
        // and flushes the tracker queue. Other states are ignored.
        disposables.addAll(model.getState().subscribe {
            if (it is ImportState.Ready) {
                container?.clearView()
            } else if (it is ImportState.Imported) {
                container?.refresh()
                container?.showMessage(context.getString(2131887338))
                container?.finishView()
                eventTracker.flushQueue()
            }
        }, model.latestState().subscribe {
            container?.showMessage(
                if (it is IncorrectEncryptionKeyException) {
                    context.getString(2131887336)
                } else {
                    context.getString(2131887207)
                }
            )
        })
    }

    private fun setupViews() {
        with(binding) {
            contentLayout.setOnClickListener {
                eventTracker.trackScanClick()
                requestCameraPermission()
            }
            titleText.setOnClickListener {
                eventTracker.trackBackClick()
                container?.onBackPressed()
            }
            val rawText = context.getString(2131887091)
            val spannableString = SpannableString(rawText)
            // Underlines the whole title, from index 0 to its length, with no span flags.
            spannableString.setSpan(UnderlineSpan(), 0, rawText.length, 0)
            titleText.text = spannableString
        }
    }

    private fun requestCameraPermission() {
        // The callback launches QRScannerActivity when allNotGrantedMatch() is true. Otherwise it
        // shows a message whose action is an AppSettingsOpener.
        permissionsController.requestPermission(Permission.ACCESS_CAMERA) {
            if (it.allNotGrantedMatch()) {
                container?.launch(Intent(context, QRScannerActivity::class.java))
            } else {
                container?.showMessage(
                    context.getString(2131887608),
                    messageDialogBuilder,
                    context.getString(2131888200),
                    AppSettingsOpener(context)
                )
            }
        }
    }

    fun setUserRole(userRole: UserRole) {
        this.userRole = userRole
        // The shown text comes from UserRoleTextMapper, one fixed string per role.
        binding.valueText.text = userRoleTextMapper.toText(userRole)
    }

    /**
     * Only RESULT_OK produces a key pair. It is wrapped in an EncryptionKeyBundle with "root" as
     * the first argument and handed to model.setListener.
     */
    private fun handleScanResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val result = QRScannerActivity.getEvriMexKeyPairFromIntent(data)
                model.setListener(EncryptionKeyBundle("root", result))
            }
            Activity.RESULT_CANCELED -> Log2.debug(KeyImportView::class.java.simpleName, "Import canceled")
            else -> Log2.errorWithException(
                KeyImportView::class.java.simpleName,
                IllegalStateException("Can't handle result.")
            )
        }
    }

    fun onScanResult(resultCode: Int, data: Intent?) {
        handleScanResult(resultCode, data)
    }

    /**
     * Stores the chosen remote path only for RESULT_OK with non-null data. Anything else is
     * ignored.
     */
    fun onRemoteTargetResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val resultPath = RemoteTargetOperationsActivity.getResultPath(data)
            preferenceSettingsManager.setRemoteTargetPath(resultPath)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The constructor already subscribed, so the first attach finds two disposables and skips.
        // After a detach has cleared them the size is 0, and observeState subscribes again.
        if (disposables.size() == 0) {
            observeState()
        }
    }

    override fun onDetachedFromWindow() {
        // clear() disposes both subscriptions but keeps the composite usable, unlike dispose(), so
        // a later attach can add new ones.
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
