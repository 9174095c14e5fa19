/*
 * Lets the user name a file, pick its type and target, and save it, while a view model reached
 * through SaveView does the work. Edits, type changes and toolbar taps go to that view model, and
 * its state fills the name field, type selector, target path and progress dialog. Its effects open
 * the target picker, report failures or finish with a result. An overwrite failure starts a
 * chooser, then an overwrite dialog, and sends their outcome back to the view model.
 */
package com.belnonex.evmelix.gallero.screens.save

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.addCallback
import app.activity3.Action2
import app.activity3.BaseViewModelActivity
import app.activity3.State
import app.lifecycle2.ValueConsumer
import app.binding2.SaveLayoutBinding
import app.remote.operation.FileActionHandler
import app.result.Result
import app.save.SaveState
import app.save.SaveView
import app.save.SaveViewModelFactory
import app.search3.resolveSearchCategory
import app.service.FileNameBatchDialog
import app.service.OverwriteDialogRequest
import app.service.ServiceFactory
import app.service.ServiceHolder
import com.belnonex.evmelix.R
import app.ui.progress2.ProgressDialogHelper
import app.util.addDisposable
import app.util3.PathUtils
import com.belnonex.evmelix.domain.exception.NoFreeLocalSpaceException
import com.belnonex.evmelix.gallero.exception.InvalidFileNameException
import com.belnonex.evmelix.gallero.exception.OverwriteFilesException
import com.belnonex.evmelix.gallero.exception.SaveDocumentException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import tasks.BatchRunner

class SaveActivity : BaseViewModelActivity<SaveViewModel>() {

    private val presenter: SaveViewModelFactory by lazy { resolveSearchCategory().component }
    private val targetPicker: FileActionHandler by lazy { resolveSearchCategory().fileActionHandler }
    private val progressDialog: ProgressDialogHelper by lazy { ProgressDialogHelper() }
    private val overwriteChecker: ServiceFactory by lazy { resolveSearchCategory().dialogComponent }
    /**
     * Holds only the overwrite chain, and is cleared before each new chain, on cancel and in
     * onDestroy, so at most one is held.
     */
    private val disposables = CompositeDisposable()

    override val binding: SaveLayoutBinding by lazy {
        SaveLayoutBinding.inflate(layoutInflater)
    }

    override val viewModelFactory: SaveViewModelFactory
        get() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        setupViews()
        // presenterOf() runs here, so both callbacks are bound to the view model present during
        // onCreate.
        targetPicker.openSession(
            this,
            presenterOf()::showResult,
            presenterOf()::showSaved
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onEffectReceived(effect: Action2) {
        handleAction(effect as SaveEvent)
    }

    override fun onEventReceived(event: State) {
        renderState(event as SaveState)
    }

    private fun presenterOf(): SaveView {
        return stateViewModel as SaveView
    }

    private fun registerBackCallback() {
        // Enabled from the start, so back, including the left toolbar icon that dispatches through
        // here, only calls hideLoading.
        onBackPressedDispatcher.addCallback(this, true) {
            presenterOf().hideLoading()
        }
    }

    private fun setupViews() {
        binding.toolbarBinding.leftText.text = getString(R.string.saveTitle)
        binding.toolbarBinding.leftIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbarBinding.rightIcon.setOnClickListener {
            presenterOf().showLoading()
        }
        // Every change, including setText from renderState, sends the full text to showError; null
        // becomes an empty string.
        binding.fileNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                presenterOf().showError(text)
            }
        })
        binding.fileTypeView.setOnFileTypeChangedListener { fileType ->
            presenterOf().setFormat(fileType)
        }
        binding.extensionText.setOnClickListener {
            presenterOf().close()
        }
    }

    protected fun handleAction(action: SaveEvent) {
        return when (action) {
            is SaveEvent.ShowDialog -> {
                targetPicker.showDialog(action.target, action.path)
            }
            is SaveEvent.SaveFailed -> {
                handleSaveError(action.error)
            }
            is SaveEvent.Finish -> {
                finishWithResult(action.success)
            }
        }
    }

    /**
     * A SaveDocumentException is reported by its cause, so a full disk gets its own message;
     * unknown types fall back to saveFailed.
     */
    private fun handleSaveError(error: Throwable) {
        when (error) {
            is SaveDocumentException -> {
                val cause = error.cause
                showSaveError(cause)
            }
            is InvalidFileNameException -> {
                showMessageResource(R.string.invalidFileName)
            }
            is OverwriteFilesException -> {
                showOverwriteDialog(error.getOverwritePaths())
            }
            else -> {
                showMessageResource(R.string.saveFailed)
            }
        }
    }

    private fun showSaveError(cause: Throwable?) {
        if (cause is NoFreeLocalSpaceException) {
            showMessageResource(R.string.noFreeLocalSpace)
        } else {
            showMessageResource(R.string.saveDocumentFailed)
        }
    }

    private fun showProgress(visible: Boolean) {
        if (visible) {
            val message = getString(R.string.savingProgress)
            progressDialog.showProgressMessage(this, message)
        } else {
            progressDialog.dismissProgress()
        }
    }

    private fun finishWithResult(result: Boolean) {
        // Set before finish so the caller receives it: true gives RESULT_OK, false
        // RESULT_CANCELED.
        val status = if (result) Activity.RESULT_OK else Activity.RESULT_CANCELED
        setResult(status)
        finish()
    }

    private fun createOverwriteUseCase(overwritePaths: List<String>): ServiceHolder {
        // An empty list throws here, inside flatMap, so it ends in the saveFailed message rather
        // than a crash.
        val parentDir = PathUtils.getParentDirPath(overwritePaths[0])
        val absent = Result.absent<String>()
        val request = OverwriteDialogRequest(
            parentDir,
            absent,
            overwritePaths,
            PathUtils::getFileName
        )
        return overwriteChecker.createService(request, contextSelf)
    }

    private fun createOverwriteChooser(overwritePaths: List<String>): BatchRunner {
        // Cancelling clears disposables, which disposes the running chain, so neither the
        // overwrite dialog nor updateSelection follows.
        val onCancelAction = ValueConsumer<Any?> { disposables.clear() }
        return FileNameBatchDialog(overwritePaths, this, onCancelAction)
    }

    private fun showOverwriteDialog(overwritePaths: List<String>) {
        // A second overwrite failure replaces the pending flow instead of running beside it.
        disposables.clear()
        // The chooser's selection feeds the overwrite dialog, whose result goes to updateSelection
        // with the original full list; a selection that is not a List fails the cast and shows
        // saveFailed.
        val disposable = createOverwriteChooser(overwritePaths).run()
            .flatMap { selection -> createOverwriteUseCase(selection as List<String>).getService() }
            .subscribe({ selectedPaths ->
                presenterOf().updateSelection(overwritePaths, selectedPaths as List<*>)
            }, {
                showMessageResource(R.string.saveFailed)
            })
        disposables.addDisposable(disposable)
    }

    protected fun renderState(state: SaveState) {
        // Comparing first keeps setText from firing the TextWatcher, and so showError, on every
        // render, and leaves the cursor where the user put it.
        if (binding.fileNameEdit.text.toString() != state.baseFileName) {
            binding.fileNameEdit.setText(state.baseFileName)
        }
        binding.fileTypeView.setCheckedFileType(state.fileType)
        binding.extensionText.text = state.targetPath
        showProgress(state.processing)
    }
}
