/*
 * Reads every row of the favorites table in evmelix.db and turns it into a
 * FavoriteFileInfoDatabaseEntity tagged with the userId given at construction. The database is
 * opened once in the constructor and kept for the object's life; getFavorites closes only its
 * cursor. The same connection serves dropTable. The name column is both stored as is and passed
 * through the SortKeyEncoder taken from the SortKeyProvider.
 */
package app.migration;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ordering.SortKeyEncoder;
import app.ordering.SortKeyProvider;

import com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the favorites table of the evmelix.db database and turns each row into a Room entity for
 * the given user.
 */
public class FavoritesDao {
    private final SQLiteDatabase database;
    private final SortKeyEncoder encoder;
    private final String userId;

    public FavoritesDao(Context context, String userId, SortKeyProvider keyProvider) {
        // Opening goes through DatabaseUtil's helper, so a missing evmelix.db is created empty
        // here instead of failing.
        this.database = new DatabaseUtil().openDatabase(context, "evmelix.db");
        this.encoder = keyProvider.getEncoder();
        this.userId = userId;
    }

    /**
     * Any positive stored int counts as true, and 0 or a negative counts as false. For example, 1
     * gives true and 0 gives false.
     */
    private boolean isSet(int columnValue) {
        return columnValue > 0;
    }

    public void dropTable() {
        // The SQL has no IF EXISTS, so SQLite raises an error if the table is already gone.
        this.database.execSQL("DROP TABLE favorites");
    }

    /**
     * Returns a raw List; its elements are FavoriteFileInfoDatabaseEntity.
     */
    public List getFavorites() {
        // Queries all columns with no selection or ordering, so the list follows the row order
        // SQLite returns.
        Cursor cursor = database.query("favorites", null, null, null,
                null, null, null);

        List<FavoriteFileInfoDatabaseEntity> favorites = new ArrayList<>();
        try {

        // On an empty table moveToFirst is false, so the column lookups are skipped and an empty
        // list is returned.
        if (cursor.moveToFirst()) {
            // Column indexes are resolved once by name before the loop and reused for every row.
            int contentLengthColumn = cursor.getColumnIndex("contentLength");
            int creationTimeColumn = cursor.getColumnIndex("creationTime");
            int decodedColumn = cursor.getColumnIndex("decodedName");
            int evmelixIdColumn = cursor.getColumnIndex("evmelixId");
            int isDirectoryColumn = cursor.getColumnIndex("isDirectory");
            int isReadOnlyColumn = cursor.getColumnIndex("isReadOnly");
            int lastModifiedColumn = cursor.getColumnIndex("lastModified");
            int nameColumn = cursor.getColumnIndex("name");
            int pathColumn = cursor.getColumnIndex("path");
            int mHashColumn = cursor.getColumnIndex("mHash");

            do {
                // Read once because the name is used twice: as the stored name and as input to
                // encoder.encode.
                String name = cursor.getString(nameColumn);

                // Arguments are positional. The isReadOnly column fills one flag and its negation
                // fills the next, so a stored 1 gives true then false. The user id comes from the
                // constructor, not the row.
                favorites.add(new FavoriteFileInfoDatabaseEntity(
                        cursor.getString(evmelixIdColumn),
                        cursor.getString(pathColumn),
                        name,
                        isSet(cursor.getInt(isDirectoryColumn)),
                        cursor.getLong(lastModifiedColumn),
                        cursor.getLong(creationTimeColumn),
                        cursor.getLong(contentLengthColumn),
                        isSet(cursor.getInt(isReadOnlyColumn)),
                        !isSet(cursor.getInt(isReadOnlyColumn)),
                        false,
                        null,
                        cursor.getString(decodedColumn),
                        this.encoder.encode(name),
                        cursor.getString(mHashColumn),
                        userId,
                        null
                ));
            } while (cursor.moveToNext());

        }

        } finally {
            // The cursor is closed in finally even if building an entity throws; the database
            // itself stays open.
            cursor.close();
        }
        return favorites;
    }
}
