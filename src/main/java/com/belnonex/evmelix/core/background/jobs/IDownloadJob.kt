/*
 * A load job that downloads one file and exposes its single remote path.
 */
package com.belnonex.evmelix.core.background.jobs

interface IDownloadJob : ILoadJob {

    fun getRemoteFilePath(): String
}
