package folder.validation;

import app.filter4.Predicate;
import app.lifecycle2.Transformer;
import app.model.FileInfo2;
import app.storage3.RemoteStorage;
import app.util3.PathUtils;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
/**
 * Validates transferring the selected paths into a destination folder.
 *
 * Differs from {@link EncryptionValidator} in that an additional INITIAL_PATH
 * check rejects a destination that is the parent directory of one of the
 * selected paths.
 *
 * Validation order:
 * <ol>
 *   <li>Same directory check</li>
 *   <li>Initial path check (same parent directory)</li>
 *   <li>Encrypted to non-encrypted check</li>
 *   <li>Non-encrypted to encrypted check</li>
 *   <li>Key import required for encrypted destination</li>
 *   <li>Decrypt encrypted destination folder</li>
 * </ol>
 */
public class DirectoryValidator implements TransferValidator {

    private final Predicate keyStore;

    private final RemoteStorage fileRepository;

    private final Transformer pathResolver;

    public DirectoryValidator(Predicate keyStore, RemoteStorage fileRepository, Transformer pathResolver) {
        this.keyStore = keyStore;
        this.fileRepository = fileRepository;
        this.pathResolver = pathResolver;
    }

    // Extra check compared to EncryptionValidator: prevent same-parent copy
    @Override
    public Single validate(List<String> subdirectory, String destinationPath) {
        if (matchesAnyPath(subdirectory, destinationPath)) {
            return Single.just(ValidationResult.FAILED_SAME_DIR_CHECK);
        }
        // Runs after the same-directory check, so a target equal to a selected path reports
        // FAILED_SAME_DIR_CHECK rather than FAILED_INITIAL_PATH.
        if (hasSameParentDirectory(subdirectory, destinationPath)) {
            return Single.just(ValidationResult.FAILED_INITIAL_PATH);
        }
        return Single.just(resolveResult(subdirectory, destinationPath));
    }

    /**
     * Compares the parent with plain string equality, so a trailing slash on the target prevents a
     * match; a path with no parent gives null and throws.
     */
    private boolean hasSameParentDirectory(List<String> paths, String target) {
        for (String p : paths) {
            if (new File(p).getParent().equals(target)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesAnyPath(List<String> paths, String target) {
        for (String p : paths) {
            if (PathUtils.isSameDirectory(p, target)) {
                return true;
            }
        }
        return false;
    }

    private boolean isEncryptedPath(String path) {
        return path.contains("D_HDTLRN_")
                && (path.endsWith(".0.d") || path.endsWith(".c"));
    }

    private boolean hasDecryptedContent(FileInfo2 folder) {
        return folder.getDecryptedName() != null || folder.isDecrypted();
    }

    /**
     * Same ordering as EncryptionValidator: first failing check wins, and a single encrypted
     * selected path marks the whole selection encrypted.
     */
    private ValidationResult resolveResult(List<String> subdirectory, String destinationPath) {
        boolean encryptedSubdirectories = false;
        for (String str : subdirectory) {
            if (isEncryptedPath(str)) {
                encryptedSubdirectories = true;
                break;
            }
        }
        if (encryptedSubdirectories && !isEncryptedPath(destinationPath)) {
            return ValidationResult.FAILED_ENCRYPTED_TO_NON_ENCRYPTED;
        }
        if (!encryptedSubdirectories && isEncryptedPath(destinationPath)) {
            return ValidationResult.FAILED_NON_ENCRYPTED_TO_ENCRYPTED;
        }
        if (isEncryptedPath(destinationPath)
                && !keyStore.test(new Object())) {
            return ValidationResult.FAILED_ENCRYPTED_DIRECTORY_WITHOUT_IMPORTED_KEY;
        }
        String decryptedPath = (String) pathResolver.transform(destinationPath);
        // The repository entry is read without a null check, so a missing encrypted folder throws
        // instead of failing validation.
        if (isEncryptedPath(decryptedPath)) {
            FileInfo2 encryptedDirectory = fileRepository.pathOf(decryptedPath);
            if (!hasDecryptedContent(encryptedDirectory)) {
                return ValidationResult.FAILED_TO_DECRYPT_ENCRYPTED_FOLDER;
            }
        }
        return ValidationResult.ENABLED;
    }
}
