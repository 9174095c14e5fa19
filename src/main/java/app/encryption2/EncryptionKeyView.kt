/*
 * A settings row that lets the user start the encryption-key readiness run and shows the
 * presenter's outcome. Tapping the content opens a confirmation dialog, and confirming passes the
 * injected key path to model.setTitle. The model's state, error and navigation streams then drive
 * messages and progress on the parent container, or open a folder-picker dialog. Subscriptions are
 * made in init, cleared on detach and made again on reattach.
 */
package app.encryption2

import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImported
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.analytics.EventReporter
import app.checkbox.ButtonPairDialog
import app.databinding.ThumbnailRowAltBinding
import app.functional.impl.EmptyListener
import app.remote.api.RemoteTargetOperationsParamsRepository
import app.remote.operation.FileAction
import app.remote.operation.RemoteTargetOperationsParams
import app.remote.operation.SourceType
import app.workmanager.getWorkManager
import com.belnonex.evmelix.R
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity
import com.belnonex.evmelix.common_ui.activity.BaseSpyableActivity
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import task.runner.SafeTaskRunner

class EncryptionKeyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    @set:Inject lateinit var tryCatchExceptionHandler: SafeTaskRunner
    @set:Inject lateinit var model: EncryptionKeyImported.Model
    @set:Inject lateinit var remoteTargetOperationsParamsRepository: RemoteTargetOperationsParamsRepository
    @set:Inject lateinit var eventTracker: EventReporter

    /**
     * Injected directly as a field instead of through a setter; it is the value sent to the model
     * on confirmation.
     */
    @Inject lateinit var encryptionKeyPath: String

    private val binding: ThumbnailRowAltBinding

    private val disposables = CompositeDisposable()

    private var confirmDialog: ButtonPairDialog? = null
    private var folderPickerDialog: ButtonPairDialog? = null

    /**
     * Set by the parent; while it is null, every message and progress call below is skipped
     * without notice.
     */
    var container: SettingsView? = null

    init {
        binding = ThumbnailRowAltBinding.inflate(LayoutInflater.from(context), this, true)
        // Injection must come before subscribeToModel, which reads the lateinit model and would
        // throw otherwise.
        getWorkManager().inject(this)
        bindViews()
        subscribeToModel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // clear() on detach disposes and removes everything, so a size of zero means the view was
        // detached and must subscribe again. The first attach after init finds three subscriptions
        // and skips this, which avoids duplicate handlers.
        if (disposables.size() == 0) {
            subscribeToModel()
        }
    }

    override fun onDetachedFromWindow() {
        disposables.clear()

        super.onDetachedFromWindow()
    }

    private fun bindViews() {
        binding.contentLayout.setOnClickListener { view: View -> onAddKeyClicked(view) }
        binding.subtitleText.setOnClickListener { view: View -> onDismissClicked(view) }

        val text = context.getString(R.string.auto_upload_furniture_navigation_level_hmm)
        val spannableString = SpannableString(text)
        // Underlines the whole string, from index 0 to its length, with flags 0.
        spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.subtitleText.text = spannableString
    }

    private fun subscribeToModel() {
        disposables.addAll(
                model.getState().subscribe { state ->
                    if (state is EncryptionKeyState.Done) {
                        container?.showMessage(context.getString(R.string.validating_auto_backup_role))
                        container?.showProgress()
                        eventTracker.flush()

                    } else if (state is EncryptionKeyState.Waiting) {
                        container?.showMessage(context.getString(R.string.hint_show_account_new_version))
                    }
                },
                model.getPrimaryState().subscribe { error ->
                    val message = error.message
                    // Throwables without a message are dropped, so such failures show nothing to
                    // the user.
                    if (message != null) {
                        container?.showMessage(message)
                    }
                },
                model.getSecondaryState()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { showFolderPickerDialog() }
        )
    }

    private fun onAddKeyClicked(v: View) {
        eventTracker.trackPageOpen()

        // The field keeps only the latest reference, and each tap creates and shows a fresh
        // dialog.
        confirmDialog = ButtonPairDialog(
                context,
                tryCatchExceptionHandler,
                context.getString(R.string.yarn),
                context.getString(R.string.occupation_rehearsal_chair),
                2131887668,
                2131886521,
                { onKeyConfirmed() },
                { onKeyCancelled() }
        ).also { it.show() }
    }

    private fun onKeyConfirmed() {
        eventTracker.trackUpload()

        // Starts one presenter run; the outcome comes back through the subscriptions made in
        // subscribeToModel.
        model.setTitle(encryptionKeyPath)
    }

    private fun onKeyCancelled() {
        eventTracker.trackPageClose()
    }

    private fun onDismissClicked(v: View) {
        eventTracker.trackCancel()

        // Only hides the container's progress; a run already under way in the presenter carries
        // on.
        container?.hideProgress()
    }

    private fun showFolderPickerDialog() {
        folderPickerDialog = ButtonPairDialog(
                context,
                tryCatchExceptionHandler,
                R.string.tooth,
                R.string.select_folder_to_upload,
                2131887668,
                2131886521,
                { openFolderPicker() },
                EmptyListener
        ).also { it.show() }
    }

    private fun openFolderPicker() {
        val intent = RemoteTargetOperationsActivity.createIntent(context)
        // With any other kind of Context, nothing happens and the picker does not open.
        if (context is BaseSpyableActivity) {
            // The parameters are stored in the repository before launching, and the result goes to
            // the host activity's onActivityResult with request code 5010.
            remoteTargetOperationsParamsRepository.write(
                    RemoteTargetOperationsParams(
                            FileAction.AUTO_UPLOAD_FOLDER_PICKER,
                            SourceType.REMOTE_FILES,
                            "/"
                    )
            )
            (context as BaseSpyableActivity).startActivityForResult(intent, 5010)
        }
    }
}
