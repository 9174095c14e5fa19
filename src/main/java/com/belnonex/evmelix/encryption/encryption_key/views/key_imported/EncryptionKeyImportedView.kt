/*
 * Shows an imported encryption key as a RelativeLayout, lets the user delete it after a
 * confirmation dialog, and passes the model's results to an optional container. The constructor
 * inflates the layout, injects dependencies, wires the click listeners and subscribes to three
 * model streams, in that order. A confirmed delete calls model.deleteKey, and the outcome arrives
 * later through model.state or model.error. Subscriptions are cleared on detach and made again on
 * reattach. When model.showCameraUploadDialog emits, a second dialog can write picker parameters
 * to a shared repository and launch a folder picker for a result.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.key_imported

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.RelativeLayout

import com.sellalin.zuzik.navigationview.file.PathUtils
import com.belnonex.evmelix.R
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction
import com.belnonex.evmelix.dependency_injection.ComponentResolver
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper
import com.belnonex.evmelix.repository.Repository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject


class EncryptionKeyImportedView : RelativeLayout {

    @Inject lateinit var model: EncryptionKeyImported.Model
    @Inject lateinit var remoteTargetOperationsParamsRepository: Repository<RemoteTargetOperationsParams>
    @Inject lateinit var tryCatchExceptionHandler: TryCatchExceptionHandler
    /**
     * Must be assigned before the user confirms deletion, because the OK action reads it and an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var encryptionKeyPath: String

    /**
     * Every call goes through ?., so while this is null, messages and callbacks are silently
     * dropped.
     */
    var container: EncryptionKeyImportedViewContainer? = null
    /**
     * Each emission of showCameraUploadDialog replaces this reference with a new dialog.
     */
    private var chooseNewDirectoryDialogWrapper: SingleMessageDialogWrapper? = null
    private var cancelConfirmationDialogWrapper: SingleMessageDialogWrapper? = null
    /**
     * Holds the three model subscriptions so that detach can drop them together.
     */
    private val compositeDisposable = CompositeDisposable()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Inflating with attachToRoot true adds the layout's children under this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_encryption_key_imported, this, true)
        // Injection must come before configureDisposables, which reads the lateinit model.
        ComponentResolver.getApplicationComponent(context).inject(this)
        configureViews()
        // Subscribes during construction, so the first attach finds three subscriptions and does
        // not add duplicates.
        configureDisposables()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The size is zero only after a detach has cleared the composite, so a reattach subscribes
        // exactly once.
        if (compositeDisposable.size() == 0) {
            configureDisposables()
        }
    }

    override fun onDetachedFromWindow() {
        // clear, not dispose, empties the subscriptions and leaves the composite reusable, so
        // onAttachedToWindow can subscribe again on reattach.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    private fun configureViews() {
        findViewById<View>(R.id.rlDelete).setOnClickListener {
            // OK deletes the key at the current encryptionKeyPath and Cancel does nothing. The
            // result is not returned here but comes back through model.state or model.error.
            cancelConfirmationDialogWrapper = SingleMessageDialogWrapper(
                    context,
                    tryCatchExceptionHandler,
                    context.getString(R.string.delete_encryption_key_confirmation_message_title),
                    context.getString(R.string.delete_encryption_key_confirmation_message_message),
                    R.string.ok_btn_title,
                    R.string.cancel_btn_title,
                    { model.deleteKey(encryptionKeyPath) },
                    { })
            cancelConfirmationDialogWrapper?.show()
        }

        findViewById<TextView>(R.id.tvEncryptFiles).setOnClickListener {
            container?.onShowDescription()
        }

        val text = context.getString(R.string.encryption_key_imported_description)
        val spannableString = SpannableString(text)
        // Underlines the whole description, from index 0 to its length, so the text reads as a
        // link.
        spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
        findViewById<TextView>(R.id.tvEncryptFiles).text = spannableString
    }

    /**
     * Called only from the showCameraUploadDialog subscription.
     */
    private fun showDialogChooseNewCameraUploadDirectory() {
        chooseNewDirectoryDialogWrapper = SingleMessageDialogWrapper(context,
                tryCatchExceptionHandler,
                R.string.choose_new_directory_dialog_title,
                R.string.choose_new_directory_dialog_message,
                R.string.ok_btn_title,
                R.string.cancel_btn_title,
                {
                    val intent = RemoteTargetOperationsActivity.createIntent(context)
                    // If the context is not a BaseSpyableActivity, OK neither writes the
                    // parameters nor starts the activity.
                    if (context is BaseSpyableActivity) {
                        // Stores the picker type, the source and the root start path in the
                        // repository before the activity is launched.
                        remoteTargetOperationsParamsRepository.write(
                                RemoteTargetOperationsParams(
                                        RemoteTargetOperationsActivity.Type.AUTO_UPLOAD_FOLDER_PICKER,
                                        RemoteTargetOperationsActivity.Source.REMOTE_FILES,
                                        PathUtils.ROOT))
                        // request code for picking the new camera upload directory
                        (context as BaseSpyableActivity).startActivityForResult(
                                intent,
                                5010)
                    }
                },
                NullAction())
        chooseNewDirectoryDialogWrapper?.show()
    }

    private fun configureDisposables() {
        compositeDisposable.addAll(
                model.state.subscribe {
                    when (it) {
                        is EncryptionKeyImported.State.KeyDeleted -> {
                            // Shows the message before telling the container that the key is gone.
                            container?.showMessage(context.getString(R.string.key_succesfully_deleted))
                            container?.onKeyDeleted()
                        }
                        is EncryptionKeyImported.State.KeyDeletionDenied -> {
                            container?.showMessage(context.getString(R.string.key_deletion_denied_message))
                        }
                        // Failures arrive on model.error below; the initial state shows nothing.
                        is EncryptionKeyImported.State.Error, is EncryptionKeyImported.State.None -> Unit
                    }
                },
                model.error.subscribe {
                    // An error whose message is null is dropped without showing anything.
                    val message = it.message
                    if (message != null) {
                        container?.showMessage(message)
                    }
                },
                model.showCameraUploadDialog.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    showDialogChooseNewCameraUploadDirectory()
                }
        )
    }
}
