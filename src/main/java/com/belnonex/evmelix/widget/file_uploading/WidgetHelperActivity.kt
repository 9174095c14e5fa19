/*
 * Runs a short flow started by the companion's intents. It either requests camera permission and
 * closes, or checks file-picking permission, lets the user pick content, passes the picks through
 * an UploadController, and then opens a root chooser and a destination picker before running a
 * callback built for the requested CallbackType. Each activity-result handler launches the next
 * screen. Between steps, state lives in two injected repositories: the operation params get their
 * source after the root choice, and the widget data gets its upload target after the destination
 * choice. Cancels, null results and errors from the later steps end in clearAndFinish.
 */
package com.belnonex.evmelix.widget.file_uploading

import app.analytics4.UseCase
import app.analytics4.ScreenState
import analytics3.UploadFilesProvider
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemType
import com.belnonex.evmelix.R
import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity
import dagger.Lazy
import injection.Injector
import app.files.ui.UriResolver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import app.log.Log2
import app.messages.BuilderProvider
import app.model.FileInfo2
import app.remote.operation.FileAction
import app.remote.operation.RemoteTargetOperationsParams
import app.remote.operation.SourceType
import factory.Permission
import factory.PermissionsController
import app.remote.api.PeekableWriter
import elbetix.CameraPermissionRequester
import query.attributes.AndroidEnvironment
import app.builder.UiState
import app.upload7.UploadTarget
import ui.callback.SelectionCallback
import app.injection.UploadHandler
import app.upload4.UploadController
import app.widget.importer.CallbackFactory
import app.widget.importer.CallbackType
import app.widget.importer.WidgetImportFilesData
import app.widget.importer.WidgetRepository
import app.widget.importer.withExcludeSelf

class WidgetHelperActivity : AppCompatActivity() {
    /**
     * Registered in field initializers so the launchers exist before the activity starts, as the
     * result API requires.
     */
    private val singleFilePickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent().withExcludeSelf()) { uri ->
            handleSharedUri(this, uri)
        }
    /**
     * Launched only for CallbackType.UPLOAD, so the user can pick several items.
     */
    private val multipleFilesPickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents().withExcludeSelf()) { list ->
            handleImportedFiles(this, list)
        }
    /**
     * Its result goes to handleRootIsSelected, which in turn launches destinationPickerLauncher.
     */
    private val folderChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleRootIsSelected)
    private val destinationPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleDestinationIsSelected)

    @Inject
    lateinit var widgetRepository: WidgetRepository

    @Inject
    lateinit var remoteTargetOperationsParamsRepository: PeekableWriter<RemoteTargetOperationsParams>

    @Inject
    lateinit var upload: Lazy<UploadHandler>

    @Inject
    lateinit var eventTracker: Lazy<SelectionCallback<Any, Any>>

    @Inject
    lateinit var messageComponents: Lazy<BuilderProvider>

    @Inject
    lateinit var entityProviderFactory: UriResolver

    @Inject
    lateinit var checkCameraPermissionAndScan: Lazy<CameraPermissionRequester>

    @Inject
    lateinit var permissionsController: PermissionsController

    @Inject
    lateinit var filesPickedCallbackFactory: CallbackFactory

    /**
     * Starts out disposed, so onDestroy can dispose it with no null check. It holds only the
     * latest subscription, from either the permission check or the callback.
     */
    private var disposable: Disposable = Disposable.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.component(this).injectWidgetHelper(this)
        // The scan extra is checked first, so an intent carrying both extras only scans. With
        // neither extra nothing is launched and the activity stays open. Injection above must come
        // first because both branches use injected fields.
        when {
            intent.hasExtra(CALLBACK_SCAN_TYPE_EXTRA) -> startScan()
            intent.hasExtra(CALLBACK_TYPE_EXTRA) -> requestPickFilesPermission()
        }
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    /**
     * A null URI from a cancelled single picker becomes an empty list, which processSelectedFiles
     * answers by finishing.
     */
    private fun handleSharedUri(activity: WidgetHelperActivity, uri: Uri?) {
        activity.processSelectedFiles(listOfNotNull(uri), FileAction.SHARE)
    }

    private fun handleImportedFiles(activity: WidgetHelperActivity, list: List<Uri>) {
        activity.processSelectedFiles(list, FileAction.IMPORT)
    }

    /**
     * Decodes the ordinal written by createCallbackIntent, with Int.MIN_VALUE marking a missing
     * extra. For example, an extra of 1 yields CallbackType.entries[1], and an out-of-range value
     * throws IndexOutOfBoundsException.
     */
    private val requestedCallbackType: CallbackType
        get() {
            val callbackType = intent.getIntExtra(CALLBACK_TYPE_EXTRA, Int.MIN_VALUE)
            if (callbackType == Int.MIN_VALUE) {
                throw IllegalStateException("Info about callback was not provided")
            }

            return CallbackType.entries[callbackType]
        }

    /**
     * Final step. A non-cancelled result must carry an upload target, since the !! below throws
     * otherwise. The return inside run leaves the whole method when no widget data was stored.
     */
    private fun handleDestinationIsSelected(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_CANCELED) {
            clearAndFinish()
            return
        }

        val uploadTarget = RemoteTargetOperationsActivity.getUploadTarget(activityResult.data)
        val widgetImportFilesData =
            (widgetRepository.getLogFile().orNull() as WidgetImportFilesData?)?.let {
                it.copy(uploadTarget = uploadTarget!!)
            } ?: run {
                clearAndFinish()
                return
            }

        widgetRepository.write(widgetImportFilesData)

        // The callback is built from the type in the launch intent. Success finishes the activity;
        // an error is logged and leads to clearAndFinish.
        val action = this.filesPickedCallbackFactory.createCallback(requestedCallbackType, this)
        disposable = action.invoke()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { finishActivity(this) },
                {
                    Log2.errorWithException(javaClass.name, it)
                    clearAndFinish()
                })
    }

    private fun handleRootIsSelected(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_CANCELED) {
            clearAndFinish()
            return
        }

        // handleResult calls handleTargetChosen, which can finish the activity. The isFinishing
        // check stops the destination picker from opening in that case.
        RemoteChooserActivity.handleResult(activityResult.data, activityResult.resultCode) { handleTargetChosen(this, it as ChooserItemType?) }
        if (!isFinishing) launchDestinationPicker()
    }

    private fun finishActivity(activity: WidgetHelperActivity) {
        (activity.finish())
    }

    /**
     * An empty selection finishes at once. Otherwise UploadController gets the list and reports
     * back either a URI list to continue with or a message to show before closing.
     */
    private fun processSelectedFiles(selectedFiles: List<Uri>, action: FileAction) {
        if (selectedFiles.isEmpty()) finish()
        else {
            val uploadController = UploadController(
                this,
                upload.get(),
                { continueWithSelectedFiles(this, action, it as List<Uri>?) },
                { showMessageAndFinish(this, it as String?) }
            )
            uploadController.upload(selectedFiles)
        }
    }

    private fun continueWithSelectedFiles(activity: WidgetHelperActivity, action: FileAction, uris: List<Uri>?) {
        // The !! assumes the success callback always passes a non-null list.
        activity.trackFilesSelected(uris!!)
        activity.storeSelectedFiles(uris, action)
    }

    /**
     * Writes the starting state: params with SourceType.NOT_DEFINED and path "/", whose source
     * handleTargetChosen replaces later, and widget data whose target handleDestinationIsSelected
     * replaces. Both writes must come before launchFolderChooser, which peeks the params.
     */
    private fun storeSelectedFiles(selectedFiles: List<Uri>, action: FileAction) {
        remoteTargetOperationsParamsRepository.write(
            RemoteTargetOperationsParams(
                action,
                SourceType.NOT_DEFINED,
                "/",
                buildFileItems(selectedFiles)
            )
        )
        widgetRepository.write(
            WidgetImportFilesData(
                selectedFiles,
                UploadTarget.FileTarget("")
            )
        )
        launchFolderChooser()
    }

    /**
     * A null target means the chooser returned nothing. Missing params also finish the activity,
     * and handleRootIsSelected then sees isFinishing and stops.
     */
    private fun handleTargetChosen(activity: WidgetHelperActivity, target: ChooserItemType?) {
        if (null == target) {
            activity.clearAndFinish()
            return
        }

        val source = when (target) {
            ChooserItemType.MY_FILES -> SourceType.REMOTE_FILES
            ChooserItemType.TEAM_FOLDERS -> SourceType.TEAM_FOLDERS
        }

        val currentParams = activity.remoteTargetOperationsParamsRepository.getLogFile().orNull() as RemoteTargetOperationsParams?
        if (currentParams != null) {
            activity.remoteTargetOperationsParamsRepository.write(currentParams.copy(source = source))
        } else {
            activity.finish()
        }
    }

    private fun buildFileItems(selectedFiles: List<Uri>): List<FileInfo2> {
        // Several files get placeholder entries; a single file keeps its resolved name
        if (selectedFiles.size > 1) {
            return List(selectedFiles.size) { FileInfo2() }
        }

        // For example, one URI that resolves to "a.txt" yields a single FileInfo2("a.txt"); a null
        // resolved name throws at the !!.
        return selectedFiles
            .map { entityProviderFactory.resolve(it).name }
            .map { FileInfo2(it!!) }
    }

    private fun showMessageAndFinish(activity: WidgetHelperActivity, message: String?) {
        activity.showMessage(message!!)
        activity.clearAndFinish()
    }

    private fun clearAndFinish() {
        // Drop any pending selection state before closing
        remoteTargetOperationsParamsRepository.getLogFile()
        widgetRepository.getLogFile()
        // Guarded so that reaching this from several failure paths never calls finish on an
        // activity already closing or destroyed.
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    private fun launchFilePicker() {
        // Reads the raw ordinal again. UPLOAD gets the multiple picker; SHARE and any other value
        // get the single picker.
        val type = intent.getIntExtra(CALLBACK_TYPE_EXTRA, Int.MIN_VALUE)
        when (type) {
            CallbackType.UPLOAD.ordinal -> multipleFilesPickerLauncher.launch("*/*")
            CallbackType.SHARE.ordinal -> singleFilePickerLauncher.launch("*/*")
            else -> singleFilePickerLauncher.launch("*/*")
        }
    }

    private fun requestPickFilesPermission() {
        // The picker opens only when allNotGrantedMatch is true; otherwise an explanation is shown
        // and the activity closes. The error path only logs, leaving the activity open.
        disposable = permissionsController
            .checkPermissionsStatusIsAtLeast(setOf(Permission.PICK_FILES))
            .subscribe(
                {
                    if (it.allNotGrantedMatch()) {
                        launchFilePicker()
                    } else {
                        val message = getString(R.string.storage_permissions_explanation)
                        showMessage(message)
                        clearAndFinish()
                    }
                },
                {
                    Log2.errorWithException(javaClass.simpleName, it)
                }
            )
    }

    private fun launchDestinationPicker() {
        destinationPickerLauncher.launch(RemoteTargetOperationsActivity.createIntent(this))
    }

    private fun launchFolderChooser() {
        // Passes the fileInfos that storeSelectedFiles just wrote, or an empty list if no params
        // are stored.
        val itemsDestinationTypes = remoteTargetOperationsParamsRepository
            .peek()?.fileInfos?.toList() ?: emptyList()
        folderChooserLauncher.launch(RemoteChooserActivity.createIntent(this, itemsDestinationTypes))
    }

    private fun startScan() {
        checkCameraPermissionAndScan.get().requestCameraPermission()
        // Closes right after issuing the request, without waiting for its outcome.
        clearAndFinish()
    }

    private fun showMessage(message: String) {
        messageComponents.get()
            .builder.create().text(message).style(UiState.LOADING).context(this).show()
    }

    private fun trackFilesSelected(uris: List<Uri>) {
        eventTracker.get().update(
            ScreenState.FileTypeSelectedScreen().setParamsProvider(AndroidEnvironment(this)),
            UseCase.FileTypeSelected().setParamsProvider(UploadFilesProvider(uris))
        )
    }

    /**
     * Both builders add NEW_TASK and CLEAR_TASK, so the activity starts in a fresh task even from
     * a non-activity context, clearing whatever that task held.
     */
    companion object FactoryInitializer {
        private const val CALLBACK_TYPE_EXTRA: String = "WIDGET_HELPER_CALLBACK_TYPE_EXTRA"
        private const val CALLBACK_SCAN_TYPE_EXTRA: String = "WIDGET_HELPER_SCAN_TYPE"

        /**
         * Stores the enum ordinal, which requestedCallbackType and launchFilePicker both decode.
         */
        fun createCallbackIntent(context: Context, callbackType: CallbackType): Intent {
            return Intent(context, WidgetHelperActivity::class.java)
                .putExtra(CALLBACK_TYPE_EXTRA, callbackType.ordinal)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        fun createScanIntent(context: Context): Intent {
            return Intent(context, WidgetHelperActivity::class.java)
                .putExtra(CALLBACK_SCAN_TYPE_EXTRA, true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
