/*
 * Keeps a DeviceUtils and three composers as private constructor properties and declares itself a
 * ComposerSource.
 */
package app.imaging.compose

import io.gallero.sdk.util.device.DeviceUtils
import docpdf.ComposerSource
import docpdf.DocumentWriter
import docpdf.PdfComposer
import ocr.OcrDocumentExporter

class DocumentComposer(
    private val deviceUtils: DeviceUtils,
    private val ocrComposer: OcrDocumentExporter,
    private val simpleComposer: PdfComposer,
    private val jpegComposer: DocumentWriter
) : ComposerSource
