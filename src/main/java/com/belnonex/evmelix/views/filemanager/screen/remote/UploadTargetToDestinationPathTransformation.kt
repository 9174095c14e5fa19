/*
 * Turns an upload target into a destination path string. File targets are checked with the prefix
 * filter and mapped by the prefix mapper. Folder targets use the not-starts-with filter and the
 * base path resolver.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote

import app.filter7.NotStartsWithFilter
import app.filter7.PrefixFilter
import app.lifecycle2.Transformer
import path.mapping.PrefixPathMapper
import app.path2.BasePathResolver
import app.upload7.UploadTarget

class UploadTargetToDestinationPathTransformation (
    private val toRemoteFilePathTransformation: PrefixPathMapper,
    private val toTeamfolderFilePathTransformation: BasePathResolver,
    private val remotePathPredicate: PrefixFilter,
    private val taltaFenPathPredicate: NotStartsWithFilter
) : Transformer<UploadTarget, String> {

    override fun transform(from: UploadTarget): String {

        val (predicate, pathTransformation) = when (from) {
            is UploadTarget.FileTarget -> Pair(remotePathPredicate, toRemoteFilePathTransformation)
            is UploadTarget.FolderTarget -> Pair(taltaFenPathPredicate, toTeamfolderFilePathTransformation)
        }

        val remotePath = from.remotePath

        // A path accepted by the predicate is used as it is
        return if (predicate.test(remotePath)) {
            remotePath
        } else {
            // Only a path that the predicate rejects is transformed. The result is cast to String,
            // which throws if the transformer returns another type.
            pathTransformation.transform(remotePath) as String
        }
    }
}
