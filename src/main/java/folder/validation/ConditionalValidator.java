package folder.validation;

import app.lifecycle2.Transformer;
import app.storage3.RemoteStorage;
import app.model.FileInfo2;

import java.util.List;

import reactive.Single2;
import app.result.Result;

/**
 * Decorator: looks up the destination in the {@link RemoteStorage} first.
 *
 * When the destination is not found, the transfer is enabled. When it is
 * found and is decrypted, the transfer fails with
 * FAILED_NON_ENCRYPTED_TO_ENCRYPTED. Otherwise the wrapped
 * {@link TransferValidator} decides.
 */
public class ConditionalValidator implements TransferValidator {

    private final RemoteStorage fileRepository;

    private final Transformer pathResolver;

    private final TransferValidator delegate;

    public ConditionalValidator(
            RemoteStorage fileRepository,
            Transformer pathResolver,
            TransferValidator delegate) {
        this.fileRepository = fileRepository;
        this.pathResolver = pathResolver;
        this.delegate = delegate;
    }

    @Override
    public Single2 validate(List<String> subdirectory, String destinationPath) {
        // Storage is queried with the resolved path, while the delegate still gets the unresolved
        // destination.
        String decryptedPath = (String) pathResolver.transform(destinationPath);
        return fileRepository.getPreview(decryptedPath).flatMap(result -> {
            // An absent destination skips the delegate entirely and passes.
            if (((Result) result).isPresent()) {
                // A decrypted existing destination is rejected before the delegate runs, with the
                // same result as a plain-to-encrypted transfer.
                if (((FileInfo2) ((Result) result).get()).isDecrypted()) {
                    return Single2.just(ValidationResult.FAILED_NON_ENCRYPTED_TO_ENCRYPTED);
                }
                return delegate.validate(subdirectory, destinationPath);
            }
            return Single2.just(ValidationResult.ENABLED);
        });
    }
}
