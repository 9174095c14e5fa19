/*
 * Resolves a path to its stored id by loading the remote file info without children and shares.
 */
package com.belnonex.evmelix.repository

import com.belnonex.evmelix.core.repository.PidRepository

import io.reactivex.Maybe

class PidRepositoryImpl(private val remoteFileInfoRepository: RemoteFileInfoRepository) :
        PidRepository {

    /**
     * Absent info or a null id completes the Maybe empty.
     */
    override fun get(path: String): Maybe<String> =
            remoteFileInfoRepository.getRemoteFileInfoWithoutChildAndShares(path)
                    .filter { it.isPresent && it.get().id != null }
                    .map { it.get().id }
}
