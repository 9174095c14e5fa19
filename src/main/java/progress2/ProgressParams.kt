package progress2

import app.model.FileInfo2

/**
 * Pairs a target file with a Long offset; as a data class, equality and hashCode compare both
 * values.
 */
data class ProgressParams (val targetFile: FileInfo2, val offset: Long)
