package com.belnonex.evmelix.repository

import com.belnonex.evmelix.core.api.dal.ShareLinkEntity
import com.belnonex.evmelix.core.optional.Optional

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.Pair

/**
 * Persistence for share links, each tied to a parent remote file info id. Several methods upsert,
 * inserting when no match exists and updating otherwise, and findByShareId treats the share id as
 * unique.
 */
interface ShareLinkEntityRepository {

    /**
     * The method for getting Entities from db.
     *
     * @param parentRemoteFileInfoId Id of parentRemoteFileInfoId
     *
     * @return Single instance of MutableList<ShareLinkEntity>.
     */
    fun getEntities(parentRemoteFileInfoId: Long): Single<MutableList<ShareLinkEntity>>

    /**
     * The method for getting Entities from db.
     *
     * @return Single instance of MutableList<ShareLinkEntity>.
     */
    fun getEntities(): Single<MutableList<ShareLinkEntity>>

    /**
     * The method for saving Entities to db.
     *
     * @param parentRemoteFileInfoIdToShareLinkEntityList Entities to store.
     */
    fun createOrUpdate(parentRemoteFileInfoIdToShareLinkEntityList: List<Pair<Long, ShareLinkEntity>>): Completable

    /**
     * The method for deleting Entities from db.
     *
     * @param shareLinkEntity Entities to delete.
     */
    fun delete(vararg shareLinkEntity: ShareLinkEntity): Completable

    /**
     * The method for deleting all Entities from db.
     *
     */
    fun deleteAll(): Completable

    /**
     * Update or insert passed [loadedShares], if no any entities for a provided [parentRemoteFileInfoId]
     * and [sharePath] exist in repository, they will be inserted, otherwise updated
     *
     * @param parentRemoteFileInfoId parent entity id, to which updating [loadedShares] belong to
     * @param sharePath path of the shares that should be updated
     * @param loadedShares to insert or update. If passed [loadedShares] are the same than stored into db,
     * update data in db
     */
    fun updateShares(parentRemoteFileInfoId: Long, sharePath: String, loadedShares: List<ShareLinkEntity>): Completable

    /**
     * Return persisted or inserted [ShareLinkEntity] from local db. If there is already inserted
     * [ShareLinkEntity] then it will be updated with passed [share] info. If there is no any
     * inserted [ShareLinkEntity] then [share] will be inserted into db
     */
    fun updateShare(share: ShareLinkEntity): Single<ShareLinkEntity>

    /**
     * Returns inserted or updated [shares] in case [shares] is not empty
     */
    fun updateShares(shares: List<ShareLinkEntity>): Single<MutableList<ShareLinkEntity>>

    /**
     * Returns optional one and only entity where share id equals to passed [shareId]
     * (there cannot be multiple shares with similar share ids)
     */
    fun findByShareId(shareId: String): Single<Optional<ShareLinkEntity>>
}
