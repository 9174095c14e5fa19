package com.belnonex.evmelix.gallero.screens.save

import android.net.Uri
import app.activity3.BasePresenter
import app.di.core.PictureRepository2
import app.di.presenters.PdfOptions
import app.di.presenters.PdfPresenter
import app.save.ExportFormat
import app.save.SaveState
import app.save.SaveView
import app.scan2.DateNameFormatter
import app.screen.ScreenController
import app.transfer.ScanProcessor
import app.upload7.UploadTarget
import app.util.addDisposable
import com.belnonex.evmelix.gallero.exception.InvalidFileNameException
import com.belnonex.evmelix.gallero.exception.OverwriteFilesException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import views2.AnnotationView

/**
 * The view model of the save screen: it keeps the file name (a date-based name at first), the
 * format and the target folder (the scanner's current upload target), asks where to save, checks
 * which of the files to be made already stand in the target folder, writes the document from the
 * scanned pages and hands the files to the scanner controller for upload; the pages of the
 * finished scan are then dropped.
 */
class SaveViewModel(
    private val scanProcessor: ScanProcessor,
    private val pdfOptions: PdfOptions,
    private val pdfPresenter: PdfPresenter,
    private val screenController: ScreenController,
    private val pictureRepository: PictureRepository2,
    private val eventTracker: AnnotationView,
    dateNameFormatter: DateNameFormatter,
) : BasePresenter<SaveState>(SaveState(dateNameFormatter.format()), eventTracker), SaveView {

    init {
        currentTarget()?.let { target -> updateState { copy(targetPath = pdfOptions.displayPath(target.remotePath)) } }
    }

    private fun currentTarget(): UploadTarget? = screenController.adapter?.uploadTarget

    /** The file name the user typed. */
    override fun showError(fileName: String) {
        updateState { copy(baseFileName = fileName) }
    }

    override fun setFormat(format: ExportFormat) {
        eventTracker.selectAnnotation()
        updateState { copy(fileType = format) }
    }

    /** The target folder was tapped: the picker is opened on it. */
    override fun close() {
        val target = currentTarget() ?: return
        eventTracker.showToolPicker()
        updateState { copy(event = SaveEvent.ShowDialog(target, targetPath)) }
    }

    /** The picker gave a new target folder. */
    override fun showResult(target: UploadTarget) {
        eventTracker.hideToolPicker()
        screenController.adapter?.uploadTarget = target
        updateState { copy(targetPath = pdfOptions.displayPath(target.remotePath)) }
    }

    /** The picker was left without a choice; the target stays. */
    override fun showSaved() {
        eventTracker.hideColorPicker()
    }

    /** Back: the screen closes without saving. */
    override fun hideLoading() {
        eventTracker.clearAnnotations()
        updateState { copy(event = SaveEvent.Finish(false)) }
    }

    /** The save button. */
    override fun showLoading() {
        eventTracker.saveAnnotations()
        save(checkExisting = true)
    }

    /** The user chose to replace the files that already stand in the target folder. */
    override fun updateSelection(overwritePaths: List<*>, selectedPaths: List<*>) {
        eventTracker.deleteAnnotation()
        if (selectedPaths.isNotEmpty()) save(checkExisting = false)
    }

    override fun onEffectHandled() {
        updateState { copy(event = null) }
    }

    private fun save(checkExisting: Boolean) {
        val current = state.value
        val fileName = current.baseFileName.trim()
        if (fileName.isEmpty() || fileName.contains('/')) {
            updateState { copy(event = SaveEvent.SaveFailed(InvalidFileNameException(fileName))) }
            return
        }
        val target = currentTarget() ?: return
        val fileNames = pdfPresenter.fileNames(fileName, current.fileType)
        updateState { copy(processing = true) }
        val existing = if (checkExisting) pdfPresenter.findExisting(target.remotePath, fileNames) else Single.just(emptyList())
        val disposable = existing
            .flatMap { paths ->
                if (paths.isNotEmpty()) Single.error(OverwriteFilesException(paths))
                else Single.fromCallable { scanProcessor.save(fileNames, current.fileType).also { pictureRepository.deleteAllPictures() } }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSaved) { error -> updateState { copy(processing = false, event = SaveEvent.SaveFailed(error)) } }
        disposables.addDisposable(disposable)
    }

    private fun onSaved(files: List<File>) {
        screenController.onItemsChanged(files.map { Uri.fromFile(it) })
        updateState { copy(processing = false, event = SaveEvent.Finish(true)) }
    }
}
