/*
 * Decides synchronously whether the selected paths may be transferred into a destination folder,
 * returning the first failing ValidationResult, or ENABLED, wrapped in a Single. Checks run in a
 * fixed order: same directory, then an encrypted-ness mismatch between sources and destination,
 * then key availability for an encrypted destination, and finally a storage lookup confirming that
 * the resolved destination folder can be decrypted.
 */
package folder.validation;

import app.filter4.Predicate;
import app.lifecycle2.Transformer;
import app.model.FileInfo2;
import app.storage3.RemoteStorage;
import app.util3.PathUtils;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
public class EncryptionValidator implements TransferValidator {

    /**
     * Only its boolean answer gates encrypted destinations; the argument passed to it is always a
     * fresh Object.
     */
    private final Predicate keyStore;

    private final RemoteStorage fileRepository;

    private final Transformer pathResolver;

    public EncryptionValidator(Predicate keyStore, RemoteStorage fileRepository, Transformer pathResolver) {
        this.keyStore = keyStore;
        this.fileRepository = fileRepository;
        this.pathResolver = pathResolver;
    }

    @Override
    public Single validate(List<String> subdirectory, String destinationPath) {
        if (matchesAnyPath(subdirectory, destinationPath)) {
            return Single.just(ValidationResult.FAILED_SAME_DIR_CHECK);
        }
        return Single.just(resolveResult(subdirectory, destinationPath));
    }

    private boolean matchesAnyPath(List<String> paths, String target) {
        for (String p : paths) {
            if (PathUtils.isSameDirectory(p, target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A path counts as encrypted only when it contains the marker substring and also ends in .0.d
     * or .c; both conditions are needed.
     */
    private boolean isEncryptedPath(String path) {
        return path.contains("D_HDTLRN_")
                && (path.endsWith(".0.d") || path.endsWith(".c"));
    }

    private boolean hasDecryptedContent(FileInfo2 folder) {
        return folder.getDecryptedName() != null || folder.isDecrypted();
    }

    private ValidationResult resolveResult(List<String> subdirectory, String destinationPath) {
        // One encrypted source is enough to treat the whole selection as encrypted; an empty
        // selection counts as non-encrypted.
        boolean encryptedSubdirectories = false;
        for (String str : subdirectory) {
            if (isEncryptedPath(str)) {
                encryptedSubdirectories = true;
                break;
            }
        }
        // Example: a selection with one encrypted path and a plain destination fails here, before
        // any key or storage check runs.
        if (encryptedSubdirectories && !isEncryptedPath(destinationPath)) {
            return ValidationResult.FAILED_ENCRYPTED_TO_NON_ENCRYPTED;
        }
        if (!encryptedSubdirectories && isEncryptedPath(destinationPath)) {
            return ValidationResult.FAILED_NON_ENCRYPTED_TO_ENCRYPTED;
        }
        // Check for encrypted destination without imported key
        if (isEncryptedPath(destinationPath) && !keyStore.test(new Object())) {
            return ValidationResult.FAILED_ENCRYPTED_DIRECTORY_WITHOUT_IMPORTED_KEY;
        }
        // Check decrypted content
        String decryptedPath = (String) pathResolver.transform(destinationPath);
        if (isEncryptedPath(decryptedPath)) {
            FileInfo2 encryptedDirectory = fileRepository.pathOf(decryptedPath);
            if (!hasDecryptedContent(encryptedDirectory)) {
                return ValidationResult.FAILED_TO_DECRYPT_ENCRYPTED_FOLDER;
            }
        }
        return ValidationResult.ENABLED;
    }
}
