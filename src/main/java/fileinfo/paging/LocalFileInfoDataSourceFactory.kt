package fileinfo.paging

import P1.L_2
import app.fileinfo3.FileInfoRepository
import app.favorites4.QueryBuilder
import data.paging.DataSourceFactory

class LocalFileInfoDataSourceFactory(private val localFileInfoSource: FileInfoRepository, private val queryBuilder: QueryBuilder) :
    DataSourceFactory {

    /**
     * Builds the query again on every call, so each new data source sees the builder's current
     * state.
     */
    override fun create(): L_2<*> {
        val create = queryBuilder.build()
        return localFileInfoSource.query(create)
    }
}
