/*
 * Declares storage operations for share link database entities, mixing RxJava-returning reads with
 * plain blocking calls. Its one default method splits a list of parent ids into chunks and queries
 * the children of each chunk.
 */
package app.sharelink

import app.limits.SizeLimits
import app.model.ShareLink.ShareLinkStatus
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ShareLinkRepository {

    fun getAll(): Single<List<ShareLinkDatabaseEntity>>

    fun insert(vararg shareLinkEntity: ShareLinkDatabaseEntity)

    fun getById(id: Long): Single<ShareLinkDatabaseEntity>

    fun getStatusById(shareLinkId: Long): Observable<ShareLinkStatus>

    fun getByFileId(fileId: String): Maybe<ShareLinkDatabaseEntity>

    fun deleteById(shareLinkId: Long)

    fun update(vararg shareLinkEntity: ShareLinkDatabaseEntity)

    fun getByRemoteIds(vararg remoteIds: String): Single<List<ShareLinkDatabaseEntity>>

    fun delete(vararg shareLinkEntity: ShareLinkDatabaseEntity)

    fun deleteAll()

    /**
     * resolveChildren calls this once per chunk, so each call gets at most SizeLimits.maxLength()
     * parents. If that limit were 500, 1200 ids would make calls of 500, 500 and 200 with the
     * results concatenated in order. An empty list makes no call.
     */
    fun getChildren(parents: List<String>): List<ShareLinkDatabaseEntity>

    fun getByIds(ids: List<Long>): List<ShareLinkDatabaseEntity>

    /**
     * Resolve children for parents on chunk-base, chunk size defined by [SizeLimits]
     */
    fun resolveChildren(parentRemoteFileInfoIds: List<String>): List<ShareLinkDatabaseEntity> =
        parentRemoteFileInfoIds
            .chunked(SizeLimits.maxLength())
            .map { parentsChunk -> getChildren(parentsChunk) }
            .flatten()
}
