/*
 * Loads quick-tour thumbnails from the remote file manager on the IO scheduler. Files are fetched
 * first, and directories are fetched only to fill the remaining quantity. The files result then
 * has its children replaced by the files followed by the dirs, and it is wrapped in a
 * QTThumbnailRespond.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider

import com.belnonex.evmelix.api.bll.directory.get.MemberType
import com.belnonex.evmelix.cache.threads.CancelableJob
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRequest
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.QTThumbnailRespond

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import kotlin.collections.flatten

class RemoteThumbnailJob(
    private val remoteFileManager: IRemoteFileManager
) : CancelableJob {

    fun loadFromNetwork(cachedFileInfo: QTThumbnailRequest, requiredQuantity: Int): Observable<QTThumbnailRespond> =
        getDirMembersWithType(cachedFileInfo, MemberType.FILE, requiredQuantity)
            .flatMap { files ->
                val requiredDirsQuantity = requiredQuantity - files.childs.size
                // For example, a quantity of 6 with 4 files asks for 2 dirs, while 6 files leaves
                // 0 and skips the dir request.
                appendDirs(cachedFileInfo, requiredDirsQuantity, files)
            }
            .map { (files, dirs) -> files.toRespond(dirs) }
            .retry(RELOAD_ON_ERROR_TIMES)

    override fun setCanceled(isCanceled: Boolean) {}

    private fun getDirMembersWithType(
        request: QTThumbnailRequest,
        memberType: MemberType,
        requiredQuantity: Int
    ): Observable<FileInfo> = remoteFileManager.getDirInfo(
        request.fileInfo.path,
        0,
        requiredQuantity,
        request.sortType,
        memberType
    ).subscribeOn(Schedulers.io())

    // Loads directories only when the files don't fill the required quantity
    private fun appendDirs(
        request: QTThumbnailRequest,
        requiredDirsQuantity: Int,
        files: FileInfo
    ): Observable<Pair<FileInfo, FileInfo?>> =
        if (requiredDirsQuantity > 0) {
            getDirMembersWithType(request, MemberType.DIR, requiredDirsQuantity)
                .flatMap { dirs -> Observable.just(files to dirs) }
        } else {
            Observable.just(files to null)
        }

    private fun FileInfo.toRespond(dirs: FileInfo?) =
        listOf(childs, dirs?.childs ?: emptyList()).flatten().let {
            // flatten has already copied both lists, so clearing childs here doesn't lose the
            // files. The files FileInfo is mutated in place and becomes the result.
            childs.clear()
            childs.addAll(it)
            QTThumbnailRespond(this)
        }

    companion object {
        /**
         * retry resubscribes the whole files-then-dirs chain at most twice after an error, which
         * allows up to three attempts.
         */
        private const val RELOAD_ON_ERROR_TIMES = 2L
    }
}
