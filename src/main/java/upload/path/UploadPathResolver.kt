/*
 * Builds upload paths for a URI: the display name is the parent directory of the upload path
 * resolved by a task created for the URI's file, and the file path appends the resolved upload
 * item's name to that directory.
 */
package upload.path

import android.net.Uri
import app.download.FileUploadTask
import app.files.ui.UriResolver as UploadItemUriResolver
import app.upload6.UploadItem
import app.util3.PathUtils
import java.io.File

internal class UploadPathResolver (
	private val remotePathExtractorFactory: FileUploadTask.FileUploadTaskFactory,
	private val uploadItemUriResolver: UploadItemUriResolver,
) : UriResolver {

	private fun createUploadProvider(uri: Uri): UploadItem {
		return uploadItemUriResolver.resolve(uri)
	}

	override fun getFilePath(uri: Uri): String {
		return "${getDisplayName(uri)}/${createUploadProvider(uri).name}"
	}

	override fun getDisplayName(uri: Uri): String {
		return PathUtils.getParentDirPath(remotePathExtractorFactory.create(File(uri.path)).resolveUploadPath())
	}
}
