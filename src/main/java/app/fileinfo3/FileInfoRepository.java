package app.fileinfo3;

import androidx.paging.PagingSource;

import androidx.sqlite.db.SupportSQLiteQuery;

public interface FileInfoRepository {
	/**
	 * Returns a paging source for the given query.
	 */
	PagingSource<?, ?> queryRemoteFileInfo(SupportSQLiteQuery query);
}
