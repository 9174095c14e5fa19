/*
 * Wraps another DoneButtonAvailabilityStrategy with team-folder write checks and delegates to it
 * only when the destination may be written. The destination is first translated to a remote path.
 * The cache root itself is rejected as read-only. For paths the team-folder predicate accepts, the
 * team folder's cached entry decides writability. The application component fills the injected
 * fields inside the constructor.
 */
package com.belnonex.evmelix.activity.filebrowser.done_button_strategy;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class TeamFolderDoneButtonAvailabilityStrategy implements DoneButtonAvailabilityStrategy {

    @Inject
    EvmelixPathProvider evmelixPathProvider;
    @Inject
    ICachedRemoteFileMgr cachedRemoteFileMgr;
    @Inject
    TaltaFenFilePredicate taltaFenFilePredicate;

    private final Transformation<String, String> localToRemotePathTransformation;
    private final DoneButtonAvailabilityStrategy doneButtonAvailabilityStrategy;

    public TeamFolderDoneButtonAvailabilityStrategy(Context context,
                                                    Transformation<String, String> localToRemotePathTransformation,
                                                    DoneButtonAvailabilityStrategy doneButtonAvailabilityStrategy) {
        ApplicationComponent.from(context).inject(this);
        this.localToRemotePathTransformation = localToRemotePathTransformation;
        this.doneButtonAvailabilityStrategy = doneButtonAvailabilityStrategy;
    }

    @Override
    public Single<DoneButtonAvailabilityResult> enabled(List<String> sourcePathList, String currentDestinationPath) {
        String destinationRemotePath = localToRemotePathTransformation.transform(currentDestinationPath);

        // This is exact equality only, so a path below the cache root passes this test and moves
        // on to the next check.
        if (destinationRemotePath.equals(evmelixPathProvider.getCacheRootFolderName())) {
            return Single.just(DoneButtonAvailabilityResult.FAILED_READ_ONLY_FOLDER);
        }

        if (taltaFenFilePredicate.satisfied(destinationRemotePath)) {
            // The team folder lookup is deferred until subscription, so the blocking cache call
            // runs on whichever thread subscribes.
            return getCachedTeamFolder(destinationRemotePath)
                    .flatMap(remoteFileInfoOptional -> {
                        // A team folder missing from the cache is treated as writable and passed
                        // on to the wrapped strategy. Only a cached folder that is not writable is
                        // rejected here.
                        if (!remoteFileInfoOptional.isPresent() || remoteFileInfoOptional.get().isWritable()) {
                            return doneButtonAvailabilityStrategy.enabled(sourcePathList, currentDestinationPath);
                        } else {
                            return Single.just(DoneButtonAvailabilityResult.FAILED_READ_ONLY_FOLDER);
                        }
                    });
        } else {
            return doneButtonAvailabilityStrategy.enabled(sourcePathList, currentDestinationPath);
        }
    }

    private Single<Optional<RemoteFileInfo>> getCachedTeamFolder(String currentPath) {
        // Builds the team folder path from the cache root name, a slash, and the second segment of
        // the remote path. A null cache result becomes an empty Optional.
        return Single.just(currentPath)
                .map(remotePath -> evmelixPathProvider.getCacheRootFolderName() + "/" + getTeamFolderName(remotePath))
                .map(teamFolderPath -> Optional.fromNullable(cachedRemoteFileMgr.blockingGetFileFromCacheWithoutChildrenAndShares(teamFolderPath)));
    }

    private String getTeamFolderName(String currentPath) {
        // Takes the segment after the first slash: a/b/c gives b, while a single segment a gives
        // an empty name.
        String[] pathSplits = currentPath.split("/");
        return pathSplits.length > 1 ? pathSplits[1] : "";
    }
}
