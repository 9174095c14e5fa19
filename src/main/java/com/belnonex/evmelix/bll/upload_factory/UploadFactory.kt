/*
 * Declares one factory call that produces a new Upload.
 */
package com.belnonex.evmelix.bll.upload_factory

import com.belnonex.evmelix.bll.Upload

interface UploadFactory {
    fun create(): Upload
}
