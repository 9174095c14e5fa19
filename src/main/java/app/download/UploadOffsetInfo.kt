/*
 * Pairs a job id and its target file with an offset that defaults to zero.
 */
package app.download

import app.model.FileInfo2

data class UploadOffsetInfo(val jobId: Long,
                            val targetFile: FileInfo2,
                            val offset: Long = 0L)
