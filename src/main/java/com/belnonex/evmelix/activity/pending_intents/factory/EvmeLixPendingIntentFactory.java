/*
 * Chooses which screen a notification tap should open, based on the mix of background job types in
 * a bundle. create checks four job types for presence. A bundle holding only uploads maps to the
 * upload tab and one holding only favorites maps to the favourites tab. Everything else maps to
 * the plain app intent: only downloads, any mix, or none of the four types.
 */
package com.belnonex.evmelix.activity.pending_intents.factory;

import android.app.PendingIntent;
import android.content.Context;

import com.belnonex.evmelix.activity.pending_intents.PendingIntents;
import com.belnonex.evmelix.core.background.jobs.BackgroundJobType;
import com.belnonex.evmelix.core.upload.interfaces.IJobsBundle;

public class EvmeLixPendingIntentFactory implements PendingIntentFactory {
    private final PendingIntents pendingIntents;

    public EvmeLixPendingIntentFactory(Context context) {
        // Each factory owns its own PendingIntents built on the given context.
        pendingIntents = new PendingIntents(context);
    }

    @Override
    public PendingIntent create(IJobsBundle jobsBundle) {
        // Imports never pick a tab of their own; they are checked so that any import job rules out
        // every "only" case.
        boolean containsUploads = containsJobsWithType(jobsBundle, BackgroundJobType.UPLOAD);
        boolean containsDownloads = containsJobsWithType(jobsBundle, BackgroundJobType.DOWNLOAD);
        boolean containsFavorites = containsJobsWithType(jobsBundle, BackgroundJobType.FAVORITE);
        boolean containsImports = containsJobsWithType(jobsBundle, BackgroundJobType.IMPORT);
        // Example: a bundle with uploads and downloads passes no "only" test and falls through to
        // the app intent. The downloads-only branch returns the same app intent as the final
        // fallback.
        return containsOnlyUploadJobs(containsUploads, containsDownloads, containsFavorites, containsImports) ?
                pendingIntents.createOpenUploadIntent() :
                containsOnlyDownloadJobs(containsUploads, containsDownloads, containsFavorites, containsImports) ?
                        pendingIntents.createOpenAppIntent() :
                        containsOnlyFavoriteJobs(containsUploads, containsDownloads, containsFavorites, containsImports) ?
                                pendingIntents.createOpenFavouriteIntent() :
                                pendingIntents.createOpenAppIntent();
    }

    /**
     * Presence means a non-empty list from getJobsByType; job types other than these four are
     * never looked at.
     */
    private boolean containsJobsWithType(IJobsBundle jobsBundle, BackgroundJobType backgroundJobType) {
        return jobsBundle.getJobsByType(backgroundJobType).size() > 0;
    }

    private boolean containsOnlyDownloadJobs(boolean containsUploads, boolean containsDownloads,
                                             boolean containsFavorites, boolean containsImports) {
        return !containsUploads && containsDownloads && !containsFavorites && !containsImports;
    }

    private boolean containsOnlyFavoriteJobs(boolean containsUploads, boolean containsDownloads,
                                             boolean containsFavorites, boolean containsImports) {
        return !containsUploads && !containsDownloads && containsFavorites && !containsImports;
    }

    private boolean containsOnlyUploadJobs(boolean containsUploads, boolean containsDownloads,
                                           boolean containsFavorites, boolean containsImports) {
        return containsUploads && !containsDownloads && !containsFavorites && !containsImports;
    }
}
