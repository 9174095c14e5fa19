/*
 * Uri helpers: a media-authority check and a "primary" path prefix.
 */
@file:JvmName("MediaUris")

package app.config

import android.net.Uri
import java.io.File

val primaryPrefix = "primary" + File.pathSeparator

fun Uri.isMediaStoreUri(): Boolean = "media" == authority
