/*
 * Builds a composite descriptor from a directory's id and a relative path, both fixed at
 * construction.
 */
package com.belnonex.evmelix.core.use_case.remote_file_descriptor

import com.belnonex.evmelix.api.dal.CompositeDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.core.api.dal.FileInfo
import io.reactivex.Maybe
import io.reactivex.Single

class GetCompositeDescriptorFromDirInfoAndRelativePathUseCase(
        private val dirInfo: FileInfo,
        private val relativePath: String
) : GetRemoteFileDescriptorUseCase {
    /**
     * The filter turns a null directory id into an empty Maybe, so no descriptor is built without
     * one.
     */
    override operator fun invoke(): Maybe<RemoteFileDescriptor> = Single.just(dirInfo)
            .filter { it.id != null }
            .map { CompositeDescriptor(it.id, relativePath) }
}
