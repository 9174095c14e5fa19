package app.encrypt.filter

import app.model.FileInfo2
import com.belnonex.evmelix.api.bll.encrypting.predicate.EncryptionDataPathPredicate
import ui.callbacks.ExtendedListener

/**
 * The encrypted-file check the callers name encryptedFilePredicate: a file whose content is
 * encrypted has a decoded name or an encrypted data path (the readable generation's
 * FileInfoDecorator.isFileContentEncrypted, on FileInfo2).
 */
class EncryptedFilePredicate : ExtendedListener {
    private val encryptionDataPathPredicate = EncryptionDataPathPredicate()

    override fun test(fileInfo: FileInfo2): Boolean {
        return fileInfo.hasDecodedName() || encryptionDataPathPredicate.satisfied(fileInfo.path)
    }
}
