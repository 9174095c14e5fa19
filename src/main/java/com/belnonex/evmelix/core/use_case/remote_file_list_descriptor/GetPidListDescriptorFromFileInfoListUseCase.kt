/*
 * Turns a list of files into one PID list descriptor holding their ids in list order.
 */
package com.belnonex.evmelix.core.use_case.remote_file_list_descriptor

import com.belnonex.evmelix.api.dal.PidListDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileListDescriptor
import com.belnonex.evmelix.core.api.dal.FileInfo
import io.reactivex.Maybe
import io.reactivex.Single

class GetPidListDescriptorFromFileInfoListUseCase(
        private val fileInfoList: List<FileInfo>
) : GetRemoteFileListDescriptorUseCase {
    override fun invoke(): Maybe<RemoteFileListDescriptor> =
            Single.just(fileInfoList)
                    .filter { it.hasValidIds() }
                    .map { PidListDescriptor(it.map(FileInfo::getId)) }

    /**
     * all is true for an empty list, so empty input yields a descriptor with no ids, while a
     * single null id makes the whole Maybe empty.
     */
    private fun List<FileInfo>.hasValidIds() = all { it.id != null }
}
