/*
 * Downloads a favorited file through the inherited download job and reports it as a FAVORITE
 * background job. Cancelling it also removes the file from favorites, so cancel undoes both the
 * transfer and the favorite mark.
 */
package com.belnonex.evmelix.background.jobs;

import android.content.Context;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.BackgroundJobType;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.manager.download.BaseDownloadManager;

public class FavoriteFileDownloadJob extends DownloadJob implements FavoriteDownloadJob {
    private final FavoritesController favoritesController;
    private final FileInfo favoriteFile;

    public FavoriteFileDownloadJob(Context context,
                                   FileInfo fileToDownload,
                                   String fileDownloadPath,
                                   BaseDownloadManager downloadManager,
                                   FavoritesController favoritesController
    ) {
        super(context, fileToDownload, fileDownloadPath, downloadManager);

        this.favoriteFile = fileToDownload;
        this.favoritesController = favoritesController;
    }

    @Override
    public FileInfo getFileInfo() {
        return favoriteFile;
    }

    @Override
    public BackgroundJobType getType() {
        // Reports the same job type as FavoriteImageDownloadJob.
        return BackgroundJobType.FAVORITE;
    }

    @Override
    protected void cancelLoading() {
        super.cancelLoading();
        // The parent stops the transfer first, and only then is the favorite entry removed, keyed
        // by the file's full path.
        favoritesController.removeFromFavorites(fileToDownload.getFullPath());
    }

    @Override
    public String getRemoteFilePath() {
        return favoriteFile.getPath();
    }
}
