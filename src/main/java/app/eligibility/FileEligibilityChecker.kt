package app.eligibility

import app.filetype2.FileTypeResolver
import app.filter4.Predicate
import app.model.FileInfo2
import app.network.NetworkChecker
import ui.callbacks.ExtendedListener

/**
 * Checks if a file is eligible based on encryption status,
 * network connectivity, and remote format configuration.
 */
class FileEligibilityChecker(
    private val encryptedFilePredicate: ExtendedListener,
    private val networkAvailability: NetworkChecker,
    private val formatRemoteConfigRepository: FileTypeResolver
) : Predicate<Any> {

    /**
     * Throws ClassCastException when the input is not a FileInfo2.
     */
    override fun test(input: Any): Boolean {
        return isEligible(input as FileInfo2)
    }

    /**
     * Determines whether the given file is eligible.
     *
     * A file is eligible if it is not encrypted, network is available,
     * and its format is accepted by the remote configuration.
     *
     * @param value The file information to check
     * @return true if the file is eligible, false otherwise
     */
    fun isEligible(value: FileInfo2): Boolean {
        // Checks run in order and stop at the first false, so network and format are not consulted
        // for encrypted files.
        return !encryptedFilePredicate.test(value) &&
               networkAvailability.isAvailable() &&
               formatRemoteConfigRepository.isPreviewable(value)
    }
}
