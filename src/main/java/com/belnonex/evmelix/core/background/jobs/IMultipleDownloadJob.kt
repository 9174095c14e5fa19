/*
 * A load job that reports a list of remote file paths instead of one.
 */
package com.belnonex.evmelix.core.background.jobs

interface IMultipleDownloadJob : ILoadJob {

    fun getRemoteFilePaths(): List<String>
}
