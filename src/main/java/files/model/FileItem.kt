/*
 * Immutable file entry; Java callers may omit size, which defaults to 0.
 */
package files.model

import java.util.Date

class FileItem @JvmOverloads constructor(
    val path: String,
    val name: String,
    val date: Date,
    val size: Long = 0
)
