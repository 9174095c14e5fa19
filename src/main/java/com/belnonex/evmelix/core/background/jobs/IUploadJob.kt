/*
 * A load job with a required remote path and a nullable local path.
 */
package com.belnonex.evmelix.core.background.jobs

interface IUploadJob : ILoadJob {

    fun getRemoteFilePath(): String
    fun getLocalFilePath(): String?
}
