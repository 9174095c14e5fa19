/*
 * Creates a new PagingSource on each create call from a freshly built query run through the
 * file-info repository.
 */
package fileinfo.paging

import androidx.paging.PagingSource
import androidx.sqlite.db.SupportSQLiteQuery
import app.fileinfo3.FileInfoRepository
import app.favorites4.QueryBuilder
import data.paging.DataSourceFactory

class LocalFileInfoDataSourceFactory(private val localFileInfoSource: FileInfoRepository, private val queryBuilder: QueryBuilder) :
    DataSourceFactory {

    override fun create(): PagingSource<*, *> {
        // Requires the builder to yield a SupportSQLiteQuery; anything else fails this cast.
        val create = queryBuilder.build() as SupportSQLiteQuery
        return localFileInfoSource.queryRemoteFileInfo(create)
    }
}
