package app.factory4

import app.model.FileInfo2

/**
 * Keeps an item of a folder listing only when every filter passes it: readable, not hidden, not
 * an encrypted system file, not the folder's own entry (parent path) and not the users folder.
 * The parent-path filter is built once, for the given path.
 */
class FileInfoPredicate(
    path: String?,
    private val readableFilePredicate: FileFlagPredicate,
    private val hiddenFilePredicate: ProviderBinding<FileInfo2>,
    private val encryptedSystemFilePredicate: NegatedEncryptedSystemFilePredicate,
    teamFolderFactory: HandleFactory,
    private val usersFolderPredicate: HandleBinding<FileInfo2>
) {
    private val parentPathPredicate: ParentPathFilterPredicate = teamFolderFactory.create(path)

    fun matches(file: FileInfo2): Boolean =
        readableFilePredicate.test(file) &&
            hiddenFilePredicate.test(file) &&
            encryptedSystemFilePredicate.test(file) &&
            parentPathPredicate.test(file) &&
            usersFolderPredicate.test(file)
}
