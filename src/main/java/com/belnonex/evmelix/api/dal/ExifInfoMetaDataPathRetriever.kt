/*
 * Builds a display path for a remote file by running its decoded path through one of two
 * transformations and prefixing a localized root title. TaltaFenFilePredicate, checked against the
 * raw full path, selects the branch. Every other file goes through the injected
 * @RemoteToLocalFilePath transformation.
 */
package com.belnonex.evmelix.api.dal

import android.content.Context
import com.belnonex.evmelix.R
import com.belnonex.evmelix.api.bll.file.transformation.annotation.RemoteToLocalFilePath
import com.belnonex.evmelix.api.bll.file.transformation.team_folder.TeamFolderToLocalFilePathTransformation
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.interfaces.actions.Transformation
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate
import com.belnonex.evmelix.utils.getDecodedPath
import javax.inject.Inject

class ExifInfoMetaDataPathRetriever @Inject constructor(
    private val context: Context,
    private val cachedRemoteFileMgr: ICachedRemoteFileMgr,
    private val taltaFenFilePredicate: TaltaFenFilePredicate,
    @RemoteToLocalFilePath private val pathTransformation: Transformation<String?, String?>
) {
    fun getRemotePathForFileInfo(fileInfo: FileInfo): String {
        // The predicate sees fileInfo.fullPath, not the decoded path that is then transformed.
        return if (taltaFenFilePredicate.satisfied(fileInfo.fullPath)) {
            // A new TeamFolderToLocalFilePathTransformation is created on each call rather than
            // injected.
            context.getString(R.string.team_folders_title) +
                    TeamFolderToLocalFilePathTransformation(context).transform(
                        fileInfo.getDecodedPath(
                            cachedRemoteFileMgr
                        )
                    )
        } else {
            // Files the predicate rejects get the application_name title instead of
            // team_folders_title.
            context.getString(R.string.application_name) +
                    pathTransformation.transform(
                        fileInfo.getDecodedPath(
                            cachedRemoteFileMgr
                        )
                    )
        }
    }
}
