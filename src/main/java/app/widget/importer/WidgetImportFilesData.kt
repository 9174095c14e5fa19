/*
 * Pairs the selected file URIs with an UploadTarget as one value.
 */
package app.widget.importer

import app.upload7.UploadTarget

data class WidgetImportFilesData(val selectedFiles: List<android.net.Uri>, val uploadTarget: UploadTarget)
