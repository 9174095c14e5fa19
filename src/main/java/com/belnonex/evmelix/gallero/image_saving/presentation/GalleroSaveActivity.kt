/*
 * Runs the "save as" screen where the user names a document, picks PDF, PDF with OCR, PNG or JPEG,
 * and chooses a destination folder for the scanned pictures held in the gallery repository.
 * onCreate builds one OCR presenter and one image-saving presenter from their model components.
 * Each onStart attaches fresh view objects to both presenters and reads the destination parameters
 * from a shared repository to set the upload target and the path label. A save click pushes the
 * chosen format onto a subject, and a file-exists report either opens an overwrite dialog or
 * finishes the screen. Picking a folder round-trips through another activity via that same
 * parameters repository, and the params, upload target and pictures survive recreation through the
 * saved-state bundle.
 */
package com.belnonex.evmelix.gallero.image_saving.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.belnonex.evmelix.R
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams
import com.belnonex.evmelix.api.bll.file.transformation.public_file.TeamfolderToLocalFilePathTransformation
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity
import com.belnonex.evmelix.core.dal.LocalFileInfo
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler
import com.belnonex.evmelix.core.interfaces.actions.Transformation
import com.belnonex.evmelix.core.interfaces.predicate.Predicate
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr
import com.belnonex.evmelix.core.views.view_wrappers.WindowWrapper
import com.belnonex.evmelix.dependency_injection.ComponentResolver
import com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.upload.UploadWithOverwriteDialogs
import com.belnonex.evmelix.dialogs.wrappers.SingleMessageDialogWrapper
import com.belnonex.evmelix.provider.EvmelixPathProvider
import com.belnonex.evmelix.repository.Repository
import com.belnonex.evmelix.gallero.GalleroController
import com.belnonex.evmelix.gallero.ValidFileNamePredicate
import com.belnonex.evmelix.gallero.image_saving.GalleroImageSaveComponent
import com.belnonex.evmelix.gallero.ocr.GalleroOcrComponent
import com.belnonex.evmelix.gallero.upload_bundle_provider.GalleroUploadTarget
import com.belnonex.evmelix.gallero.upload_bundle_provider.GalleroUploadTargetProvider
import com.belnonex.evmelix.utils.FileInfoUtils
import com.belnonex.evmelix.views.LockProgressDialog
import com.dorrero.develop.scanbotlibrary.entity.GalleroPicture
import com.dorrero.develop.scanbotlibrary.redux.gallero_image_save.GalleroImageSaving
import com.dorrero.develop.scanbotlibrary.redux.gallero_image_save.GalleroSavingPresenter
import com.dorrero.develop.scanbotlibrary.redux.gallero_ocr.OCRFormat
import com.dorrero.develop.scanbotlibrary.redux.gallero_ocr.GalleroOcr
import com.dorrero.develop.scanbotlibrary.redux.gallero_ocr.GalleroOcrPresenter
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade
import com.dorrero.develop.scanbotlibrary.util.bitmap.ImageFormat
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File

class GalleroSaveActivity : BaseSpyableActivity() {
    /**
     * Each lazy dependency below is fetched from the application component on first access, so
     * nothing is resolved until onCreate or later code reads it.
     */
    private val galleroController: GalleroController by lazy {
        ComponentResolver.getApplicationComponent(this).galleroController()
    }
    private val ocrModelComponent: GalleroOcrComponent by lazy {
        ComponentResolver.getApplicationComponent(this).galleroOcrComponent()
    }
    private val imageSaveModelComponent: GalleroImageSaveComponent by lazy {
        ComponentResolver.getApplicationComponent(this).galleroImageSaveComponent()
    }
    private val repositoryFacade: GalleroRepositoryFacade by lazy {
        ComponentResolver.getApplicationComponent(this).galleroRepositoryFacade()
    }
    internal val uploadTargetProvider: GalleroUploadTargetProvider by lazy {
        ComponentResolver.getApplicationComponent(this).galleroUploadTargetProvider()
    }
    private val remoteTargetOperationsParamsRepository: Repository<RemoteTargetOperationsParams> by lazy {
        ComponentResolver.getApplicationComponent(this).remoteTargetOperationsParamsRepository()
    }
    private val cachedRemoteFileMgr: ICachedRemoteFileMgr by lazy {
        ComponentResolver.getApplicationComponent(this).cachedRemoteFileMgr()
    }
    private val pathProvider: EvmelixPathProvider by lazy {
        ComponentResolver.getApplicationComponent(this).evmelixPathProvider()
    }
    private val pathTransformation: Transformation<String, String> by lazy {
        ComponentResolver.getApplicationComponent(this).remoteToLocalFilePathTransformation()
    }
    private val tryCatchExceptionHandler: TryCatchExceptionHandler by lazy {
        ComponentResolver.getApplicationComponent(this).tryCatchExceptionHandler()
    }
    /**
     * Checked in onSaveClicked before any format is emitted, so an invalid name never reaches the
     * presenters.
     */
    private val validFileNamePredicate: Predicate<String> = ValidFileNamePredicate()

    /**
     * Both subjects start at false so that combineLatest in subscribeToProgressChanges emits at
     * once; without a default it would wait until both had produced a value. They are internal, so
     * objects given this activity, such as the views built in onStart, can reach them.
     */
    internal val ocrPresenterProgress = BehaviorSubject.createDefault(false)
    internal val imageSavingPresenterProgress = BehaviorSubject.createDefault(false)

    /**
     * Created in onCreate; the safe calls in onStart and onStop cope with them being null.
     */
    private var ocrPresenter: GalleroOcr.Presenter? = null
    private var imageSavingPresenter: GalleroImageSaving.Presenter? = null
    private var singleMessageDialogWrapper: SingleMessageDialogWrapper? = null
    /**
     * Last destination parameters read in onStart; saved to the bundle and written back to the
     * repository on restore and on configuration-change destroy.
     */
    private var params: RemoteTargetOperationsParams? = null

    /**
     * Receives true from the confirm button and false from the cancel button of the dialog wrapper
     * built in onCreate.
     */
    private val downloadBlobs: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * onSaveClicked emits the chosen format here; the subjects are internal so the view objects
     * constructed with this activity can reach them.
     */
    internal val createPdf: PublishSubject<OCRFormat> = PublishSubject.create()
    internal val createImages: PublishSubject<ImageFormat> = PublishSubject.create()

    /**
     * Holds the click subscriptions for the activity's lifetime, while startDisposables holds only
     * what onStart creates and onStop clears.
     */
    private val compositeDisposable = CompositeDisposable()
    private val startDisposables = CompositeDisposable()

    /**
     * Assigned in onCreate from the repository and possibly replaced by restoreInstanceState, so
     * it is set before onSaveInstanceState serialises it.
     */
    internal lateinit var pictures: List<GalleroPicture>
    private val progressDialog = LockProgressDialog()
    private val gson = Gson()
    /**
     * Becomes true only after the user confirms the overwrite dialog, and is checked when a
     * file-exists report arrives.
     */
    internal var allowOverwriting = false
    /**
     * Set in onStop so no overwrite dialog opens while stopped; reset at the start of every save
     * click.
     */
    private var blockOverwriteDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_save)

        with(WindowWrapper(window)) {
            setStatusBarColor(ContextCompat.getColor(this@GalleroSaveActivity, R.color.system_bar_read_mode_color))
        }

        // Both components are initialised before their models are handed to the presenters on the
        // next lines.
        ocrModelComponent.init()
        imageSaveModelComponent.init()

        ocrPresenter = GalleroOcrPresenter(ocrModelComponent.provideModel())
        imageSavingPresenter = GalleroSavingPresenter(imageSaveModelComponent.provideModel())
        // Loaded here first; when the activity is recreated, restoreInstanceState further down
        // replaces it with the saved copy.
        pictures = readPicturesFromRepository()

        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.save_as)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { doOnBackPressed() }

        // Clearing then inserting at index 0 replaces any text the field already held with the
        // name passed by createIntent.
        if (intent.hasExtra(INITIAL_FILE_NAME_SERIALIZABLE_KEY)) {
            findViewById<EditText>(R.id.tvName).text.clear()
            findViewById<EditText>(R.id.tvName).text.insert(0, intent.getSerializableExtra(INITIAL_FILE_NAME_SERIALIZABLE_KEY) as String)
        }

        // These subscriptions go into compositeDisposable, not startDisposables, so they survive
        // stop and start cycles.
        compositeDisposable.addAll(
            findViewById<TextView>(R.id.tvSave).clicks().subscribe { onSaveClicked() },
            findViewById<TextView>(R.id.tvPath).clicks().subscribe { startRemoteTargetOperationsActivity() }
        )

        singleMessageDialogWrapper = SingleMessageDialogWrapper(
            this,
            tryCatchExceptionHandler,
            R.string.gallero_gallery_download_blobs_title,
            R.string.gallero_gallery_download_blobs_message,
            R.string.gallero_save_files,
            R.string.cancel_btn_title,
            { downloadBlobs.onNext(true) },
            { downloadBlobs.onNext(false) }
        )

        // Runs after pictures were read from the repository, so the saved list wins on recreation.
        savedInstanceState?.let(::restoreInstanceState)

        galleroController.subscribe(uploadTargetProvider, this)
    }

    private fun restoreInstanceState(savedInstanceState: Bundle) {
        with(savedInstanceState) {
            // Params may be absent, but the upload target cast is non-null and throws if the key
            // is missing; onSaveInstanceState always writes it.
            params = getSerializable(BUNDLE_REMOTE_TARGET_OPERATIONS_PARAMS) as RemoteTargetOperationsParams?
            uploadTargetProvider.uploadTarget = getSerializable(BUNDLE_UPLOAD_TARGET) as GalleroUploadTarget
            getString(BUNDLE_GALLERO_PICTURES)?.let {
                // The JSON string from onSaveInstanceState is parsed as an array and copied into a
                // mutable list.
                pictures = gson.fromJson(it, Array<GalleroPicture>::class.java).toMutableList()
            }
        }

        // Writing the params back lets onStart's repository read find the destination again, and
        // the restored pictures are recreated in the repository.
        params?.let(remoteTargetOperationsParamsRepository::write)
        repositoryFacade.create(pictures)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        params?.let { outState.putSerializable(BUNDLE_REMOTE_TARGET_OPERATIONS_PARAMS, it) }
        outState.putSerializable(BUNDLE_UPLOAD_TARGET, uploadTargetProvider.uploadTarget)
        // Pictures go into the bundle as a JSON string, matching the array parse in
        // restoreInstanceState.
        outState.putString(BUNDLE_GALLERO_PICTURES, gson.toJson(pictures))
    }

    private fun onSaveClicked() {
        // Cleared here so a file-exists report from this attempt may open the overwrite dialog.
        blockOverwriteDialog = false
        if (!validFileNamePredicate.satisfied(findViewById<EditText>(R.id.tvName).text.toString())) {
            showMessage(getString(R.string.incorrect_file_name))
            return
        }

        // Each radio button is checked on its own: the PDF choices emit on createPdf with OCR off
        // or on, the image choices emit on createImages as PNG or JPEG; if none is checked nothing
        // is emitted.
        if (findViewById<RadioButton>(R.id.choice_pdf).isChecked) {
            createPdf.onNext(OCRFormat.WITHOUT)
        }

        if (findViewById<RadioButton>(R.id.choice_pdf_ocr).isChecked) {
            createPdf.onNext(OCRFormat.WITH)
        }

        if (findViewById<RadioButton>(R.id.choice_png).isChecked) {
            createImages.onNext(ImageFormat.PNG)
        }

        if (findViewById<RadioButton>(R.id.choice_jpg).isChecked) {
            createImages.onNext(ImageFormat.JPEG)
        }
    }

    override fun onDestroy() {
        // On a real destroy both model components are released; on a configuration change they are
        // kept and the params are written to the repository so the new instance's onStart picks
        // them up.
        if (!isChangingConfigurations) {
            imageSaveModelComponent.release()
            ocrModelComponent.release()
        } else {
            params?.let(remoteTargetOperationsParamsRepository::write)
        }
        super.onDestroy()
    }

    override fun onStop() {
        blockOverwriteDialog = true

        ocrPresenter?.onStop()
        imageSavingPresenter?.onStop()
        // clear disposes the per-start subscriptions but leaves the composite usable, so onStart
        // can add to it again; dispose would make later additions be disposed immediately.
        startDisposables.clear()
        super.onStop()
    }


    override fun onStart() {
        super.onStart()
        // Subscribed first, before the presenters get their views, so progress changes during
        // onStart are already displayed.
        subscribeToProgressChanges()

        // Fresh view objects are built on every start. Their subscriptions join
        // startDisposables, which onStop clears.
        ocrPresenter?.onStart(createOcrViewAndInitDisposables())
        imageSavingPresenter?.onStart(createImageSavingViewAndInitDisposables())

        // When parameters are present, their initialPath is looked up in the remote file cache
        // with a blocking call; if the file is not cached, the decoded path stays null and the
        // path label is left empty.
        remoteTargetOperationsParamsRepository.read().ifPresent { parameters ->
            params = parameters
            val fileInfo = cachedRemoteFileMgr.blockingGetFileFromCacheWithoutChildrenAndShares(parameters.initialPath)
            val fileDecodedPath = if (fileInfo == null) null else FileInfoUtils.getDecodedPath(
                fileInfo,
                cachedRemoteFileMgr
            )

            // The kind of upload target is kept and only its path is replaced by initialPath;
            // remote targets are displayed through pathTransformation, public ones through the
            // team-folder transformation.
            when (val uploadTarget = uploadTargetProvider.uploadTarget) {
                is GalleroUploadTarget.RemotePath -> {
                    findViewById<TextView>(R.id.tvPath).text = fileDecodedPath?.let(pathTransformation::transform)
                    uploadTargetProvider.uploadTarget = GalleroUploadTarget.RemotePath(parameters.initialPath)
                }
                is GalleroUploadTarget.PublicPath -> {
                    findViewById<TextView>(R.id.tvPath).text = fileDecodedPath?.let(TeamfolderToLocalFilePathTransformation(pathProvider)::transform)
                    uploadTargetProvider.uploadTarget = GalleroUploadTarget.PublicPath(parameters.initialPath)
                }
            }
        }
    }

    /**
     * Example: saving over an existing file first reports true while allowOverwriting is false, so
     * the dialog opens; after the user confirms, onSaveClicked runs again, the report is true once
     * more, and finishWithResult runs.
     */
    private fun createImageSavingViewAndInitDisposables(): GalleroImageSaving.View {
        return ImageSavingViewImpl(this).apply {
            startDisposables.addAll(
                showError.subscribe { showMessage(it.toString()) },
                documentCreated.subscribe {},
                fileExistingVerificationDone
                    .subscribe {
                        if (it && !allowOverwriting) {
                            displayMessageAboutFileExisting()
                        } else {
                            finishWithResult()
                        }
                    }
            )
        }
    }

    /**
     * Same wiring as the image-saving view, plus a stream of plain messages that are shown as
     * toasts.
     */
    private fun createOcrViewAndInitDisposables(): GalleroOcr.View {
        return OcrViewImpl(this).apply {
            startDisposables.addAll(
                showMessage.subscribe { showMessage(it) },
                showError.subscribe { showMessage(it.toString()) },
                documentCreated.subscribe {},
                fileExistingVerificationDone.subscribe {
                    if (it && !allowOverwriting) {
                        displayMessageAboutFileExisting()
                    } else {
                        finishWithResult()
                    }
                }
            )
        }
    }

    private fun displayMessageAboutFileExisting() {
        // Returns while the activity is stopped, since onStop set the flag.
        if (blockOverwriteDialog) {
            return
        }

        // The dialog is given one Uri built from the typed name alone. A non-empty result list
        // sets allowOverwriting and repeats the save; an empty one leaves overwriting off.
        UploadWithOverwriteDialogs(
            mutableListOf(Uri.fromFile(File(findViewById<EditText>(R.id.tvName).text.toString()))),
            {
                if (!it.isEmpty()) {
                    allowOverwriting = true
                    onSaveClicked()
                } else {
                    allowOverwriting = false
                }
            },
            this,
            {}
        ).startShowingDialogs()
    }

    // Progress is shown while either presenter is busy
    private fun subscribeToProgressChanges() {
        // Example: OCR busy gives true and the dialog starts; image saving also busy gives true
        // again, which distinctUntilChanged drops; only when both are false does false pass and
        // the dialog stop. The initial false pair emits a stop on every start.
        startDisposables.add(
            Observable.combineLatest(ocrPresenterProgress, imageSavingPresenterProgress,
                { ocrProgress,
                  imageSavingProgress -> imageSavingProgress || ocrProgress
                })
                .distinctUntilChanged()
                .subscribe { displayProgress(it, getString(R.string.gallero_processing_document_title)) }
        )
    }

    override fun onBackPressed() {
        doOnBackPressed()
    }

    /**
     * Shared by the system back button and the toolbar arrow; asks for confirmation unless the
     * activity is already finishing.
     */
    private fun doOnBackPressed() {
        with(this) {
            if (!isFinishing) {
                SingleMessageDialogWrapper(
                    this,
                    tryCatchExceptionHandler,
                    R.string.gallero_exit_confirmation_title,
                    R.string.gallero_exit_confirmation_message,
                    R.string.ok_btn_title,
                    R.string.cancel_btn_title,
                    {
                        // Confirming releases the gallery repository before closing, as
                        // finishWithResult does; cancelling does nothing.
                        repositoryFacade.release()
                        finish()
                    },
                    { }
                ).show()
            }
        }
    }

    private fun finishWithResult() {
        // The repository is released before finish, on both the plain and the overwrite path.
        repositoryFacade.release()
        finish()
    }

    private fun displayProgress(display: Boolean, message: String = "") {
        with(this) {
            if (display) {
                // Starts the lock dialog with the given message when true, stops it when false.
                progressDialog.start(this, message)
            } else {
                progressDialog.stop()
            }
        }
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun startRemoteTargetOperationsActivity() {
        val uploadTarget = uploadTargetProvider.uploadTarget
        val path = uploadTarget.remotePath
        // Example: a target path of /docs and the name scan give a selected file of /docs/scan.
        val name = findViewById<EditText>(R.id.tvName).text.toString()
        val localFileInfo = LocalFileInfo(File(path, name).absolutePath)

        // The parameters written here are what the picker activity reads; the source is chosen by
        // target kind, and request code 4001 is matched in onActivityResult.
        when (uploadTarget) {
            is GalleroUploadTarget.RemotePath -> {
                remoteTargetOperationsParamsRepository.write(
                    RemoteTargetOperationsParams(
                        type = RemoteTargetOperationsActivity.Type.IMPORT,
                        source = RemoteTargetOperationsActivity.Source.REMOTE_FILES,
                        initialPath = pathTransformation.transform(uploadTarget.remotePath),
                        selectedFiles = listOf(localFileInfo)
                    )
                )
                startActivityForResult(RemoteTargetOperationsActivity.create(this), 4001)
            }
            is GalleroUploadTarget.PublicPath -> {
                remoteTargetOperationsParamsRepository.write(
                    RemoteTargetOperationsParams(
                        type = RemoteTargetOperationsActivity.Type.IMPORT,
                        source = RemoteTargetOperationsActivity.Source.TEAM_FOLDERS,
                        initialPath = TeamfolderToLocalFilePathTransformation(pathProvider).transform(uploadTarget.remotePath),
                        selectedFiles = listOf(localFileInfo)
                    )
                )
                startActivityForResult(RemoteTargetOperationsActivity.create(this), 4001)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Handles only a successful result for request 4001 that carries data; any other
            // result leaves the stored parameters untouched.
            requestCode == 4001 && resultCode == Activity.RESULT_OK && data != null -> {
                val resultPath = RemoteTargetOperationsActivity.getResultPath(data)
                // The chosen path is written without selected files, keeping the source that
                // matches the current target kind; onStart reads these params from the repository
                // to set the upload target and the shown path.
                when (uploadTargetProvider.uploadTarget) {
                    is GalleroUploadTarget.RemotePath -> {
                        remoteTargetOperationsParamsRepository.write(
                            RemoteTargetOperationsParams(
                                type = RemoteTargetOperationsActivity.Type.IMPORT,
                                source = RemoteTargetOperationsActivity.Source.REMOTE_FILES,
                                initialPath = resultPath
                            )
                        )
                    }
                    is GalleroUploadTarget.PublicPath -> {
                        remoteTargetOperationsParamsRepository.write(
                            RemoteTargetOperationsParams(
                                type = RemoteTargetOperationsActivity.Type.IMPORT,
                                source = RemoteTargetOperationsActivity.Source.TEAM_FOLDERS,
                                initialPath = resultPath
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Copies the repository contents into a mutable list.
     */
    private fun readPicturesFromRepository(): List<GalleroPicture> = repositoryFacade.readAll().toMutableList()

    companion object {
        // Extra key written by createIntent and read in onCreate to prefill the name field.
        const val INITIAL_FILE_NAME_SERIALIZABLE_KEY = "INITIAL_FILE_NAME"

        // Bundle keys shared by onSaveInstanceState and restoreInstanceState.
        const val BUNDLE_REMOTE_TARGET_OPERATIONS_PARAMS = "BUNDLE_REMOTE_TARGET_OPERATIONS_PARAMS"
        const val BUNDLE_UPLOAD_TARGET = "BUNDLE_UPLOAD_TARGET"
        const val BUNDLE_GALLERO_PICTURES = "BUNDLE_GALLERO_PICTURES"

        // The file name becomes the initial text of the name field when the activity starts.
        fun createIntent(context: Context, fileName: String): Intent {
            return Intent(context, GalleroSaveActivity::class.java).apply {
                putExtra(INITIAL_FILE_NAME_SERIALIZABLE_KEY, fileName)
            }
        }
    }

}
