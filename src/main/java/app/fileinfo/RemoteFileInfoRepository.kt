/*
 * Implements FileInfoRepository by passing a raw SQLite query straight to the DAO's findOneByKey
 * and returning that paging source unchanged.
 */
package app.fileinfo

import app.fileinfo3.FileInfoRepository
import app.remotefile.db.RemoteFileInfoDao
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.paging.PagingSource

class RemoteFileInfoRepository(
    private val remoteFileInfoDatabaseEntityDao: RemoteFileInfoDao):
    FileInfoRepository {

    override fun queryRemoteFileInfo(query: SupportSQLiteQuery): PagingSource<*, *> =
        remoteFileInfoDatabaseEntityDao.findOneByKey(query)

}
