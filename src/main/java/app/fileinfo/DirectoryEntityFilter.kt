/*
 * An RxJava predicate that passes only remote file-info entities flagged as directories and drops
 * plain files.
 */
package app.fileinfo

import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity
import io.reactivex.rxjava3.functions.Predicate

object DirectoryEntityFilter: Predicate<RemoteFileInfoDatabaseEntity> {

    override fun test(t: RemoteFileInfoDatabaseEntity): Boolean = t.isDirectory
}
