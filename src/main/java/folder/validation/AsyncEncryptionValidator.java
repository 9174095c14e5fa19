package folder.validation;

import app.lifecycle2.Transformer;
import app.model.FileInfo2;
import app.storage3.RemoteStorage;

import java.util.List;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Single;
/**
 * Checks only whether an encrypted destination folder can be decrypted.
 *
 * The destination is resolved to a {@link FileInfo2} through the
 * {@link RemoteStorage} inside an emitter. When the destination is an
 * encrypted folder that is missing or cannot be decrypted, it reports
 * FAILED_TO_DECRYPT_ENCRYPTED_FOLDER; otherwise ENABLED.
 */
public class AsyncEncryptionValidator implements TransferValidator {

    private final RemoteStorage fileRepository;

    private final Transformer pathResolver;

    public AsyncEncryptionValidator(RemoteStorage fileRepository, Transformer pathResolver) {
        this.fileRepository = fileRepository;
        this.pathResolver = pathResolver;
    }

    @Override
    public Single validate(List<String> subdirectory, String destinationPath) {
        // The lookup runs when the Single is subscribed, not when validate is called.
        return Single.create(emitter -> reportStatus(destinationPath, emitter));
    }

    private boolean isEncryptedPath(String path) {
        return path.contains("D_HDTLRN_")
                && (path.endsWith(".0.d") || path.endsWith(".c"));
    }

    private boolean hasDecryptedContent(FileInfo2 folder) {
        return folder.getDecryptedName() != null || folder.isDecrypted();
    }

    private void reportStatus(String destinationPath, SingleEmitter emitter) {
        String decryptedPath = (String) pathResolver.transform(destinationPath);
        // Non-encrypted destinations always pass; selected paths are never examined.
        if (isEncryptedPath(decryptedPath)) {
            FileInfo2 fileInfo2 = fileRepository.pathOf(decryptedPath);
            // Skips emitting once the subscriber has disposed, since the lookup may finish after
            // cancellation.
            if (!emitter.isDisposed()) {
                // Unlike the other validators, a missing folder yields a failure instead of
                // throwing.
                emitter.onSuccess(fileInfo2 != null && hasDecryptedContent(fileInfo2)
                        ? ValidationResult.ENABLED
                        : ValidationResult.FAILED_TO_DECRYPT_ENCRYPTED_FOLDER);
            }
            return;
        }
        if (!emitter.isDisposed()) {
            emitter.onSuccess(ValidationResult.ENABLED);
        }
    }
}
