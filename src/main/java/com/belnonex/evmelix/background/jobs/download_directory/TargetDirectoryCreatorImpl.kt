package com.belnonex.evmelix.background.jobs.download_directory

import androidx.documentfile.provider.DocumentFile
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.utils.FileUtils

class TargetDirectoryCreatorImpl(private val currentUserPath: () -> String): TargetDownloadDirectoryCreator<DocumentFile> {

    override fun create(
        destination: DocumentFile,
        forFile: FileInfo,
    ): DocumentFile {
        // When the file sits directly in the user's root, it goes straight into destination
        // without creating anything.
        val directoryPath = FileUtils.getParentDirPath(forFile.path)
        if (directoryPath == currentUserPath()) {
            return destination
        }

        // The user path is removed literally, and only as a prefix; empty segments from leading,
        // trailing or doubled slashes are dropped.
        val paths = directoryPath.removePrefix(currentUserPath())
            .split("/")
            .filter(CharSequence::isNotEmpty)
            .map { it.trim() }

        var result = destination

        // If a directory cannot be created, the remaining segments are placed under destination
        paths.forEach { path ->
            result = result.findFile(path)?.takeIf(DocumentFile::exists) ?: result.createDirectory(path) ?: destination
        }
        return result
    }
}
