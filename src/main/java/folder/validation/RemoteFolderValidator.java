/*
 * Guards transfers into the team folder tree before handing off to a wrapped TransferValidator.
 * The destination is first transformed by pathResolver. A resolved path equal to the team folder
 * path is rejected outright. When pathHelper reports that the path does not start with the root
 * folder, the top folder below it is looked up and rejected if it is not writable. All other
 * outcomes are decided by the delegate, which always receives the untransformed destination.
 */
package folder.validation;

import android.content.Context;

import app.di2.AppComponent;
import app.filter7.NotStartsWithFilter;
import app.lifecycle2.Transformer;
import app.model.FileInfo2;
import app.storage3.RemoteStorage;
import settings.keys.PathProvider;

import java.util.List;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Single;
import app.result.Result;

/**
 * Decorator: rejects the root folder and folders that are not writable.
 *
 * Validation logic:
 * <ol>
 *   <li>Exact root folder match → FAILED_READ_ONLY_FOLDER</li>
 *   <li>Path not matched by {@link NotStartsWithFilter} → delegate</li>
 *   <li>Otherwise the first path segment below the root is looked up
 *       in storage; when it exists and is not writable →
 *       FAILED_READ_ONLY_FOLDER, else delegate</li>
 * </ol>
 */
public class RemoteFolderValidator implements TransferValidator {

    /**
     * Set through RemoteFolderValidatorInjector during construction. validate reads these three
     * fields, so they must be injected before its first call.
     */
    PathProvider settings;

    RemoteStorage fileRepository;

    NotStartsWithFilter pathHelper;

    private final Transformer pathResolver;

    private final TransferValidator delegate;

    public RemoteFolderValidator(
            Context context,
            Transformer pathResolver,
            TransferValidator delegate) {
        AppComponent.from(context).inject(this);
        this.pathResolver = pathResolver;
        this.delegate = delegate;
    }

    @Override
    public Single validate(List<String> subdirectory, String destinationPath) {
        String decryptedPath = (String) pathResolver.transform(destinationPath);
        if (decryptedPath.equals(settings.getTeamfolderPath())) {
            return Single.just(ValidationResult.FAILED_READ_ONLY_FOLDER);
        }
        if (pathHelper.notStartsWithRootFolder(decryptedPath)) {
            return resolveRemotePath(decryptedPath)
                    .flatMap(result -> checkWritable(subdirectory, destinationPath, (Result) result));
        }
        return delegate.validate(subdirectory, destinationPath);
    }

    private Single resolveRemotePath(String path) {
        return Single.just(path)
                .map(given0 -> buildRootPath(given0))
                .map(given0 -> lookupFile(given0));
    }

    private String extractRelativePath(String path) {
        // Example: "/T/a/b" splits into ["", "T", "a", "b"], giving "T"; a path with no separator
        // yields the empty string.
        String[] parts = path.split("/");
        if (parts.length > 1) {
            return parts[1];
        }
        return "";
    }

    private SingleSource checkWritable(List<String> subdirectory, String destinationPath, Result result) {
        // An absent lookup result is not treated as read-only; it falls through to the delegate
        // like a writable folder.
        if (result.isPresent() && !((FileInfo2) result.get()).isWritable()) {
            return Single.just(ValidationResult.FAILED_READ_ONLY_FOLDER);
        }
        return delegate.validate(subdirectory, destinationPath);
    }

    private String buildRootPath(String path) {
        return settings.getTeamfolderPath() + "/" + extractRelativePath(path);
    }

    private Result lookupFile(String path) {
        return Result.ofNullable(fileRepository.pathOf(path));
    }
}
