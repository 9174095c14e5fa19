/*
 * Describes an upload by its distinct file extensions and its URI count.
 */
package com.belnonex.evmelix.tracking.param.action

import android.net.Uri
import com.belnonex.evmelix.core.tracker.param.ParamsProvider
import com.belnonex.evmelix.core.utils.FileUtils

class UploadFileActionParamsProvider(private val uris: List<Uri>) : ParamsProvider<ActionParams> {

    constructor(uri: Uri) : this(arrayListOf(uri))

    override fun get(): ActionParams {
        return ActionParams().apply {
            // Duplicates are dropped and the rest joined with ", ", so extensions jpg, jpg, pdf
            // give "jpg, pdf" while the amount is 3.
            add(ActionParams.ID.UPLOAD_FILE_TYPE, uris.map { FileUtils.extractFileExtension(it.path) }.distinct().joinToString())
            add(ActionParams.ID.UPLOAD_FILES_AMOUNT, uris.size.toString())
        }
    }
}
