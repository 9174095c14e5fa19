/*
 * Tracks the camera upload destination folder for a settings screen and, when it changes, offers
 * to move photos already uploaded. Choosing a new folder records the previous path, points the
 * local uploader at the new one and restarts it, publishes a converted form of the path as State,
 * then checks in the background whether the old folder holds files. If it does, encryption
 * availability and a folder compatibility check decide whether a FoldersBundle of folder names is
 * emitted to ask the user, and agreement arrives through onAgreedToMoveFiles. All work runs on the
 * io scheduler, failures go to errorLiveData, and onClear drops pending subscriptions.
 */
package com.belnonex.evmelix.loading.camera_upload.move

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belnonex.evmelix.core.utils.availability.RxAvailability
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Encryption
import com.belnonex.evmelix.encryption.camera_upload.FoldersAreCompatiblePredicate
import com.belnonex.evmelix.encryption.camera_upload.FoldersBundle
import com.belnonex.evmelix.encryption.camera_upload.PlainPathToPathWithoutUserFolderConverterDecorator
import com.belnonex.evmelix.encryption.camera_upload.RemoteDirPathToDirNameConverter
import com.belnonex.evmelix.live_data.SingleLiveEvent
import com.belnonex.evmelix.loading.camera_upload.base.MobileLocalImagesUploader
import com.belnonex.evmelix.loading.camera_upload.structure.CameraUploadFoldersStructureMover
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class CameraUploadMoveModel @Inject constructor(private val remoteDirPathToDirNameConverter: RemoteDirPathToDirNameConverter,
                                                @Encryption private val encryptionFeatureAvailability: RxAvailability,
                                                private val foldersAreCompatiblePredicate: FoldersAreCompatiblePredicate,
                                                private val cameraUploadFoldersStructureMover: CameraUploadFoldersStructureMover,
                                                private val plainPathToPathWithoutUserFolderConverterDecorator: PlainPathToPathWithoutUserFolderConverterDecorator,
                                                private val localImagesUploader: MobileLocalImagesUploader,
                                                private val uploadPathsProvider: UploadPathsProvider) {
    private val compositeDisposable = CompositeDisposable()

    private val stateSource = MutableLiveData<State>()
    val stateLiveData: LiveData<State> = stateSource

    private val errorSource = SingleLiveEvent<Throwable>()
    val errorLiveData: LiveData<Throwable> = errorSource

    private val askToMoveFiles = SingleLiveEvent<FoldersBundle>()
    fun askToMoveFilesLiveData(): LiveData<FoldersBundle> = askToMoveFiles

    /**
     * The previous destination, starting equal to the current one. It is changed only in
     * updateCurrentUploadDir and is read later by the asynchronous checks and by
     * onAgreedToMoveFiles.
     */
    private var oldUploadDirPath = uploadPathsProvider.uploadDirPath

    init {
        updateCameraUploadFolderSummary(uploadPathsProvider.uploadDirPath)
    }

    fun onNewUploadFolderChose(newUploadDirPath: String) {
        // Picking the current folder again does nothing, so there is no restart and no move
        // prompt.
        if (uploadPathsProvider.uploadDirPath == newUploadDirPath) return
        updateCurrentUploadDir(newUploadDirPath)
        updateCameraUploadFolderSummary(newUploadDirPath)

        // The check runs on the old folder, not the new one. An empty folder or a failed check
        // shows no prompt.
        compositeDisposable.add(cameraUploadFoldersStructureMover
                .uploadFolderContainFiles(oldUploadDirPath)
                .subscribeOn(Schedulers.io())
                .subscribe({ isNotEmpty -> if (isNotEmpty) askToMoveUploadFolder(newUploadDirPath) },
                        { e -> errorSource.postValue(e) }))
    }

    fun onAgreedToMoveFiles() {
        // Passes full paths, not the names shown in the prompt. The destination is read from
        // uploadPathsProvider at the moment of the call.
        cameraUploadFoldersStructureMover.moveUploadedPhotosToNewDir(oldUploadDirPath, uploadPathsProvider.uploadDirPath)
    }

    fun onClear() {
        // clear disposes pending work but leaves the container usable for later additions.
        compositeDisposable.clear()
    }

    private fun askToMoveUploadFolder(newUploadDirPath: String) {
        // With encryption available, the prompt appears only when the predicate accepts the
        // old/new pair. Without encryption, the prompt always appears.
        compositeDisposable.add(encryptionFeatureAvailability.available()
                .subscribeOn(Schedulers.io())
                .subscribe({ encryptionFeatureAvailable ->
                    if (encryptionFeatureAvailable) {
                        val foldersBundle = FoldersBundle(oldUploadDirPath, newUploadDirPath)
                        if (foldersAreCompatiblePredicate.satisfied(foldersBundle)) {
                            showMoveUploadFolderDialog(oldUploadDirPath, newUploadDirPath)
                        }
                    } else {
                        showMoveUploadFolderDialog(oldUploadDirPath, newUploadDirPath)
                    }
                }, { e -> errorSource.postValue(e) }))
    }

    private fun showMoveUploadFolderDialog(oldDirPath: String, newDirPath: String) {
        // The bundle posted here holds display names, while the bundle given to the compatibility
        // predicate holds full paths.
        compositeDisposable.add(convertPathsToNames(oldDirPath, newDirPath)
                .subscribeOn(Schedulers.io())
                .subscribe({ foldersBundle -> askToMoveFiles.postValue(foldersBundle) },
                        { e -> errorSource.postValue(e) }))
    }

    /**
     * zipWith emits only after both conversions succeed. An error from either one ends in
     * errorLiveData and no prompt.
     */
    private fun convertPathsToNames(oldDirPath: String, newDirPath: String): Single<FoldersBundle> =
            convertPathToName(oldDirPath)
                    .zipWith(convertPathToName(newDirPath), BiFunction { oldUploadDirName, newUploadDirName ->
                        FoldersBundle(oldUploadDirName, newUploadDirName)
                    })

    private fun convertPathToName(path: String): Single<String> = remoteDirPathToDirNameConverter.convert(path)

    private fun updateCurrentUploadDir(newPath: String) {
        // This is read before the uploader receives the new path, so the saved value is the
        // destination being replaced.
        oldUploadDirPath = uploadPathsProvider.uploadDirPath
        localImagesUploader.setUploadDirPath(newPath)
        localImagesUploader.restartUploading()
    }

    private fun updateCameraUploadFolderSummary(path: String) {
        // postValue is used because results arrive on an io thread rather than the main thread.
        compositeDisposable.add(plainPathToPathWithoutUserFolderConverterDecorator.convert(path)
                .subscribeOn(Schedulers.io())
                .subscribe({ cameraUploadFolderPath -> stateSource.postValue(State(cameraUploadFolderPath)) },
                        { e -> errorSource.postValue(e) }))
    }

    /**
     * Holds the path as returned by the converter for display, not the raw upload path.
     */
    data class State(val uploadFolderPath: String)
}
