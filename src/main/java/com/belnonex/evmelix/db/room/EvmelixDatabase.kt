/*
 * Room database class whose abstract accessors Room implements, each returning one object of its
 * declared type. Pick an accessor by its return type: for example, backgroundJobProgressInfoDao
 * returns FavoriteDao and settingsDao returns UploadHistoryDao.
 */
package com.belnonex.evmelix.db.room

import androidx.room.RoomDatabase
import app.favorite.dao.FavoriteDao
import app.jobs.db.BackgroundJobDao
import app.jobs.db.BackgroundJobProgressStore
import app.remotefile.db.RemoteFileInfoDao
import app.sharelink.ShareLinkRepository
import app.renmebex.db.RenmeBexDao
import app.uploadhistory.dao.UploadHistoryDao
import autoupload.AutoUploadFolderDao
import autoupload.AutoUploadLoadedFileDao

abstract class EvmelixDatabase : RoomDatabase() {
    abstract fun autoUploadFolderDao(): AutoUploadFolderDao
    abstract fun autoUploadLoadedFileDao(): AutoUploadLoadedFileDao
    abstract fun backgroundJobDao(): BackgroundJobDao
    abstract fun backgroundJobProgressDao(): BackgroundJobProgressStore
    abstract fun backgroundJobProgressInfoDao(): FavoriteDao
    abstract fun syncDao(): RemoteFileInfoDao
    abstract fun queueDao(): ShareLinkRepository
    abstract fun jobStatusDao(): RenmeBexDao
    abstract fun settingsDao(): UploadHistoryDao
}
