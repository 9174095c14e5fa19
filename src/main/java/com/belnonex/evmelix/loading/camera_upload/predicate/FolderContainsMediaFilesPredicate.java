/*
 * Tells, as a deferred Single, whether a remote folder holds at least one child that
 * MigrationFileInfoValidator accepts. The folder is read page by page through
 * GetDirChildrenByChunkIterator, and the scan stops at the first accepted child.
 */
package com.belnonex.evmelix.loading.camera_upload.predicate;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.predicate.RxPredicate;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.loading.camera_upload.migration.MigrationFileInfoValidator;
import com.belnonex.evmelix.manager.GetDirChildrenByChunkIterator;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class FolderContainsMediaFilesPredicate implements RxPredicate<FileInfo> {
    private final ApiClientWrapper apiClientWrapper;
    private final PidRepository pidRepository;
    private final MigrationFileInfoValidator migrationFileInfoValidator;

    @Inject
    public FolderContainsMediaFilesPredicate(@Default ApiClientWrapper apiClientWrapper,
                                             PidRepository pidRepository,
                                             MigrationFileInfoValidator migrationFileInfoValidator) {
        this.apiClientWrapper = apiClientWrapper;
        this.pidRepository = pidRepository;
        this.migrationFileInfoValidator = migrationFileInfoValidator;
    }

    @Override
    public Single<Boolean> satisfied(final FileInfo type) {
        // fromCallable defers the remote listing until subscription and turns any exception thrown
        // while paging into an error signal of the Single.
        return Single.fromCallable(() -> {
            // Pages of up to 100 children are requested for the folder's path, so a match on the
            // first page avoids fetching further pages.
            GetDirChildrenByChunkIterator iterator = new GetDirChildrenByChunkIterator(
                    apiClientWrapper, pidRepository, type.getPath(), 100);
            while (iterator.hasNext()) {
                List<FileInfo> children = iterator.next();
                for (FileInfo fileInfo : children) {
                    if (migrationFileInfoValidator.validate(fileInfo)) {
                        return true;
                    }
                }
            }
            // Reached for an empty folder or when no child passes validation.
            return false;
        });
    }
}
