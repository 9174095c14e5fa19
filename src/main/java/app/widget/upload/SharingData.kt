/*
 * Pairs an upload's task wrapper with the target it uploads to.
 */
package app.widget.upload

import app.download6.DownloadTask
import app.upload7.UploadTarget

data class SharingData(val jobWrapper: DownloadTask, val uploadTarget: UploadTarget)
