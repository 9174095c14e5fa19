package app.fileinfo

import app.fileinfo3.FileInfoRepository
import app.remotefile.db.RemoteFileInfoDao
import g2.j_2
import P1.L_2

class RemoteFileInfoRepository(
    private val remoteFileInfoDatabaseEntityDao: RemoteFileInfoDao):
    FileInfoRepository {

    /**
     * Looks up at most one entity by key; the query is passed through unchanged.
     */
    override fun queryRemoteFileInfo(query: j_2): L_2<*> =
        remoteFileInfoDatabaseEntityDao.findOneByKey(query)

}
