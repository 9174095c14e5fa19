/*
 * Makes sure the root folder, the users folder and the current user's folder exist in the
 * file-info repository. It takes these three entries from the structure that
 * FileCacheStructureFactory builds and looks all three up by path at once. It then stores only the
 * missing ones, all as one Completable.
 */
package com.belnonex.evmelix.db.room.cache

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.manager.FileCacheStructureFactory
import com.belnonex.evmelix.repository.RemoteFileInfoRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3
import javax.inject.Inject

class UserRootFolderDatabaseManager @Inject constructor(
    private val fileCacheStructureFactory: FileCacheStructureFactory,
    private val remoteFileInfoRepository: RemoteFileInfoRepository
) {

    fun createRootFolderForUser(): Completable {
        val rootDirectory = fileCacheStructureFactory.create()
        // Each of these two levels needs at least one child that is a RemoteFileInfo. Otherwise
        // this throws when called, before any Completable is returned.
        val usersDirectory = rootDirectory.childs[0] as RemoteFileInfo
        val currentUserDirectory = usersDirectory.childs[0] as RemoteFileInfo
        return Single
            .zip(
                remoteFileInfoRepository.getRemoteFileInfo(rootDirectory.path),
                remoteFileInfoRepository.getRemoteFileInfo(usersDirectory.path),
                remoteFileInfoRepository.getRemoteFileInfo(currentUserDirectory.path),
                Function3 { rootDirectoryOptional: Optional<RemoteFileInfo>,
                            usersDirectoryOptional: Optional<RemoteFileInfo>,
                            currentUserDirectoryOptional: Optional<RemoteFileInfo> ->
                    val directoriesToCreate = mutableListOf<RemoteFileInfo>()
                    // The list keeps the order root, users, current user. For example, if only the
                    // root exists it becomes [usersDirectory, currentUserDirectory]; an empty list
                    // completes with no writes.
                    if (!rootDirectoryOptional.isPresent) {
                        directoriesToCreate.add(rootDirectory)
                    }
                    if (!usersDirectoryOptional.isPresent) {
                        directoriesToCreate.add(usersDirectory)
                    }
                    if (!currentUserDirectoryOptional.isPresent) {
                        directoriesToCreate.add(currentUserDirectory)
                    }
                    directoriesToCreate
                }
            )
            .flatMapPublisher { directoriesToCreate ->
                Single.merge(directoriesToCreate.map { Single.just(it) })
            }
            .flatMapCompletable {
                // The stored result is dropped, and an error from any lookup or put fails the
                // whole Completable.
                remoteFileInfoRepository.putRemoteFileInfo(it).ignoreElement()
            }
    }

}
