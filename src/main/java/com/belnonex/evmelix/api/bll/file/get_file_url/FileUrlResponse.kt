/*
 * Holds one nullable url; as a plain class, instances compare by reference.
 */
package com.belnonex.evmelix.api.bll.file.get_file_url

class FileUrlResponse(
        val url: String?
)
