/*
 * An IOException that carries the URI of a pending file.
 */
package com.belnonex.evmelix.background.jobs

import android.net.Uri

import java.io.IOException

class FileIsPendingException(
    private val uri: Uri
) : IOException("File $uri is pending")
