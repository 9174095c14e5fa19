package app.favorite.dao

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteQuery
import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity

/**
 * Paging source over a raw query. It reads rows through the DAO's lenient mapper, so any column
 * subset that includes path, mHash and userId works.
 */
internal class FavoriteFilesLiveData(
    private val query: SupportSQLiteQuery,
    private val dao: FavoriteFileDaoImpl,
    database: RoomDatabase,
    tables: Array<String>,
) : LimitOffsetPagingSource<FavoriteFileInfoDatabaseEntity>(query, database, *tables) {
    /**
     * Reads from the cursor's current position to the end, one entity per row. An empty page
     * yields an empty list.
     */
    override fun convertRows(cursor: Cursor): List<FavoriteFileInfoDatabaseEntity> {
        cursor.apply {
            val list = ArrayList<FavoriteFileInfoDatabaseEntity>(count)
            while (moveToNext()) {
                // A row that lacks a required column makes the whole page throw.
                list.add(FavoriteFileDaoImpl.readEntityOf(dao, cursor))
            }
            return list
        }
    }

    // Room's paging hands convertRows a cursor over its own statement, which reads no blobs (the
    // collation key is one): the page is read through the database's cursor, bound as the query.
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<FavoriteFileInfoDatabaseEntity> =
        db.query(object : SupportSQLiteQuery by query { override val sql = limitOffsetQuery.sql }).use { convertRows(it) }
}
