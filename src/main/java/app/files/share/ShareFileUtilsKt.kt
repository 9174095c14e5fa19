/*
 * Turns a local file into a content URI through FileProvider, using the authority string kept in
 * the app's resources.
 */
@file:JvmName("ShareFileUtilsKt")

package app.files.share

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.belnonex.evmelix.R
import java.io.File

fun File.fileToShareUri(context: Context): Uri {
  val authority = context.getString(R.string.file_authority)
  return FileProvider.getUriForFile(context, authority, this)
}
