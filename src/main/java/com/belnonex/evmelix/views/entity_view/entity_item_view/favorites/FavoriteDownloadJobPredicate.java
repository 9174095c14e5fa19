/*
 * Matches background jobs against one file: a job passes only when it is a FavoriteDownloadJob
 * whose remote file path equals the path of the FileInfo given at construction.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.favorites;

import com.belnonex.evmelix.background.jobs.FavoriteDownloadJob;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;

public class FavoriteDownloadJobPredicate implements Predicate<BaseBackgroundJob> {
	private final FileInfo fileInfo;

	public FavoriteDownloadJobPredicate(FileInfo fileInfo) {
		this.fileInfo = fileInfo;
	}

	@Override
	public boolean satisfied(BaseBackgroundJob backgroundJob) {
		// Jobs of any other type fail the instanceof check first, so the cast only runs on
		// download jobs.
		return backgroundJob instanceof FavoriteDownloadJob
			&& ((FavoriteDownloadJob)backgroundJob).getRemoteFilePath().equals(fileInfo.getPath());
	}
}
