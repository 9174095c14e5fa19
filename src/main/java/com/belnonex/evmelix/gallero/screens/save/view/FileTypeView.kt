/*
 * A horizontal radio group that translates between its four radio buttons and ExportFormat values,
 * starting with the OCR PDF button checked. Both setCheckedFileType and the change listener go
 * through the same id-to-format mapping, so the two stay consistent.
 */
package com.belnonex.evmelix.gallero.screens.save.view

import res.FileTypeButtonIds
import res.LayoutIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioGroup
import app.save.ExportFormat

class FileTypeView(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {

    /**
     * Derived on each read from the checked id, so it throws if no button is checked (id -1).
     */
    private val checkedFileType: ExportFormat
        get() = fileTypeForId(checkedRadioButtonId)

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(LayoutIds.fileTypeView, this)
        // This runs in init, before any listener can be attached, so this default never reaches
        // the file-type listener.
        check(FileTypeButtonIds.pdfOcr)
    }

    fun setCheckedFileType(fileType: ExportFormat) {
        // Calls check only when the requested format differs from the current one.
        if (checkedFileType != fileType) {
            checkButtonFor(fileType)
        }
    }

    private fun checkButtonFor(fileType: ExportFormat) {
        when (fileType) {
            ExportFormat.PDF_OCR -> check(FileTypeButtonIds.pdfOcr)
            ExportFormat.PDF -> check(FileTypeButtonIds.pdf)
            ExportFormat.JPG -> check(FileTypeButtonIds.jpg)
            ExportFormat.PNG -> check(FileTypeButtonIds.png)
        }
    }

    /**
     * Any id other than the four buttons throws, including -1 when nothing is checked.
     */
    private fun fileTypeForId(checkedId: Int): ExportFormat = when (checkedId) {
        FileTypeButtonIds.pdfOcr -> ExportFormat.PDF_OCR
        FileTypeButtonIds.pdf -> ExportFormat.PDF
        FileTypeButtonIds.jpg -> ExportFormat.JPG
        FileTypeButtonIds.png -> ExportFormat.PNG
        else -> throw IllegalStateException()
    }

    fun setOnFileTypeChangedListener(listener: (ExportFormat) -> Unit) {
        setOnCheckedChangeListener { _, checkedId -> listener(fileTypeForId(checkedId)) }
    }
}
