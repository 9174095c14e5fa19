/*
 * Holds an index together with an optional file and optional size.
 */
package files

import java.io.File

class IndexedFile(
    val index: Int,
    val file: File? = null,
    val size: Int? = null
)
