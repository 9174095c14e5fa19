/*
 * Declares the Room queries for the RenmeBexDatabaseEntity table, which is looked up by path.
 * replaceAll is a default method that clears the table and then inserts the given entities, under
 * @Transaction so both steps commit together. Inserts that conflict with an existing row are
 * skipped rather than failing the call.
 */
package app.renmebex.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.belnonex.evmelix.db.room.entity.synced_folder.RenmeBexDatabaseEntity
import io.reactivex.rxjava3.core.Observable

@Dao
interface RenmeBexDao {

    @Query("DELETE FROM RenmeBexDatabaseEntity")
    fun deleteAll()

    @Transaction
    fun replaceAll(vararg entities: RenmeBexDatabaseEntity) {
        deleteAll()
        insert(*entities)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg keys: RenmeBexDatabaseEntity)

    /**
     * Only the path column is selected, so each returned entity is built from path alone.
     */
    @Query("SELECT path FROM RenmeBexDatabaseEntity")
    fun getAllPaths(): Observable<List<RenmeBexDatabaseEntity>>

    /**
     * Emits every row whose path matches exactly, as a list that may be empty.
     */
    @Query("SELECT * FROM RenmeBexDatabaseEntity WHERE path=:path")
    fun findByPath(path: String): Observable<List<RenmeBexDatabaseEntity>>
}
