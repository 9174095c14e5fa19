package app.fileinfo3;

import observable.LiveData;

import query.Query;

public interface FileInfoRepository {
	/**
	 * Returns LiveData for the given query, for observers to watch.
	 */
	LiveData createPresenter(Query listener);
}
