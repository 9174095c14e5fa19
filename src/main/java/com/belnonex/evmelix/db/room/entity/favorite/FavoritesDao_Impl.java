/*
 * Maps favorite file records (RemoteFileDBInfo) to and from rows of the SQLite table `favorites`
 * through Room. Writes go through statement adapters built once in the constructor. Each adapter
 * pairs one SQL statement with a bind method that copies entity fields into numbered placeholders,
 * and each write method runs its adapter inside a transaction on the shared RoomDatabase. Reads
 * return RxJava Singles whose Callables run a query when subscribed and rebuild an entity from
 * each cursor row, folding the image width and height columns into one nested
 * ImageInfoDatabaseEntity. A paging factory runs caller-supplied queries and converts rows with a
 * converter that tolerates missing columns.
 */
package com.belnonex.evmelix.db.room.entity.favorite;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belnonex.evmelix.db.dal.RemoteFileDBInfo;
import com.belnonex.evmelix.db.room.entity.image_info.ImageInfoDatabaseEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method shares the one __db handle. Each write method checks that it is not inside a
 * suspending transaction, then opens and closes its own transaction around the statement.
 */
public final class FavoritesDao_Impl implements FavoritesDao {
    /**
     * Database the adapters, shared statements and queries all run against; it also owns
     * transaction state, so every write brackets its work with begin and end calls on it.
     */
    private final RoomDatabase __db;

    /**
     * Reused for every insert; its statement has sixteen placeholders filled by the bind method
     * below.
     */
    private final EntityInsertionAdapter<RemoteFileDBInfo> __insertionAdapterOfRemoteFileDBInfo;

    /**
     * Deletes one row per entity, matching on the `path` column only.
     */
    private final EntityDeletionOrUpdateAdapter<RemoteFileDBInfo> __deletionAdapterOfRemoteFileDBInfo;

    /**
     * Used by the single-entity update. The ABORT conflict strategy makes a constraint clash fail
     * the statement instead of removing the other row.
     */
    private final EntityDeletionOrUpdateAdapter<RemoteFileDBInfo> __updateAdapterOfRemoteFileDBInfo;

    /**
     * Used by the list update. It writes the same columns as the adapter above but with the
     * REPLACE conflict strategy, so a constraint clash removes the conflicting row.
     */
    private final EntityDeletionOrUpdateAdapter<RemoteFileDBInfo> __updateAdapterOfRemoteFileDBInfo_1;

    /**
     * Holds the statement that empties the table; it is acquired and released around each
     * deleteAll call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only creates the adapters and stores their SQL and bind logic; no SQL runs here.
     */
    public FavoritesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRemoteFileDBInfo = new EntityInsertionAdapter<RemoteFileDBInfo>(__db) {
            public String createQuery() {
                // With OR REPLACE, a new row that clashes with an existing row on a unique or
                // primary key constraint replaces it instead of failing. The sixteen placeholders
                // follow the column list in order, and bind below must fill them in that same
                // order.
                return "INSERT OR REPLACE INTO `favorites` (`evmelixId`,`path`,`name`,`isDirectory`,`lastModified`,`creationTime`,`contentLength`,`isHidden`,`isReadOnly`,`isWritable`,`isTeamfolder`,`decodedName`,`nameCollationKey`,`mHash`,`image_width`,`image_height`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Reference fields are checked for null and bound as SQL NULL when absent; primitive
            // fields are always bound, so they are never stored as NULL.
            public void bind(SupportSQLiteStatement stmt, RemoteFileDBInfo value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.path == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.path);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers
                // turn any nonzero value back into true.
                stmt.bindLong(4, value.isDirectory ? 1L : 0L);
                // The three long fields are stored unchanged, so a lastModified of 0 stays 0 and
                // is not treated as missing.
                stmt.bindLong(5, value.lastModified);
                stmt.bindLong(6, value.creationTime);
                stmt.bindLong(7, value.contentLength);
                stmt.bindLong(8, value.isHidden ? 1L : 0L);
                // Slot 9 is the `isReadOnly` column and receives the isReadable field. Every
                // reader in this class copies that column back into isReadable, so the value comes
                // back to the same field.
                stmt.bindLong(9, value.isReadable ? 1L : 0L);
                stmt.bindLong(10, value.isWritable ? 1L : 0L);
                stmt.bindLong(11, value.isTeamfolder ? 1L : 0L);
                if (value.decodedName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.decodedName);
                }
                if (value.nameCollationKey == null) {
                    stmt.bindNull(13);
                } else {
                    // The collation key is a byte array and is stored as a BLOB, not as text.
                    stmt.bindBlob(13, value.nameCollationKey);
                }
                if (value.mHash == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.mHash);
                }
                // The nested image info is stored flat in two columns, and both are bound
                // together, so a row has either both sizes set or both NULL.
                ImageInfoDatabaseEntity container_image_info = value.imageInfo;
                if (container_image_info != null) {
                    stmt.bindLong(15, container_image_info.getWidth());
                    stmt.bindLong(16, container_image_info.getHeight());
                } else {
                    // Both columns NULL means there is no image info. The readers turn a row with
                    // both NULL back into a null imageInfo, so absence survives a save and load.
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
            }
        };
        this.__deletionAdapterOfRemoteFileDBInfo = new EntityDeletionOrUpdateAdapter<RemoteFileDBInfo>(__db) {
            public String createQuery() {
                // Only the path decides which row goes; every other field of the entity is
                // ignored.
                return "DELETE FROM `favorites` WHERE `path` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, RemoteFileDBInfo value) {
                // A null path is bound as NULL, and `path = NULL` is never true in SQL, so such an
                // entity deletes nothing.
                if (value.path == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.path);
                }
            }
        };
        this.__updateAdapterOfRemoteFileDBInfo = new EntityDeletionOrUpdateAdapter<RemoteFileDBInfo>(__db) {
            public String createQuery() {
                // Sixteen SET placeholders plus a seventeenth in the WHERE clause, which holds the
                // row's current path.
                return "UPDATE OR ABORT `favorites` SET `evmelixId` = ?,`path` = ?,`name` = ?,`isDirectory` = ?,`lastModified` = ?,`creationTime` = ?,`contentLength` = ?,`isHidden` = ?,`isReadOnly` = ?,`isWritable` = ?,`isTeamfolder` = ?,`decodedName` = ?,`nameCollationKey` = ?,`mHash` = ?,`image_width` = ?,`image_height` = ? WHERE `path` = ?";
            }

            // Slots 1 to 16 are bound exactly as in the insertion adapter; slot 17 then binds the
            // path again for the WHERE clause.
            public void bind(SupportSQLiteStatement stmt, RemoteFileDBInfo value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.path == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.path);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                stmt.bindLong(4, value.isDirectory ? 1L : 0L);
                stmt.bindLong(5, value.lastModified);
                stmt.bindLong(6, value.creationTime);
                stmt.bindLong(7, value.contentLength);
                stmt.bindLong(8, value.isHidden ? 1L : 0L);
                stmt.bindLong(9, value.isReadable ? 1L : 0L);
                stmt.bindLong(10, value.isWritable ? 1L : 0L);
                stmt.bindLong(11, value.isTeamfolder ? 1L : 0L);
                if (value.decodedName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.decodedName);
                }
                if (value.nameCollationKey == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindBlob(13, value.nameCollationKey);
                }
                if (value.mHash == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.mHash);
                }
                ImageInfoDatabaseEntity container_image_info = value.imageInfo;
                if (container_image_info != null) {
                    stmt.bindLong(15, container_image_info.getWidth());
                    stmt.bindLong(16, container_image_info.getHeight());
                } else {
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
                // Slot 17 uses the same path as slot 2, so an update only rewrites the row that
                // already has this path and cannot move a row to a new path. If no row has that
                // path, nothing changes.
                if (value.path == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.path);
                }
            }
        };
        this.__updateAdapterOfRemoteFileDBInfo_1 = new EntityDeletionOrUpdateAdapter<RemoteFileDBInfo>(__db) {
            public String createQuery() {
                // OR REPLACE: if the new values clash with another row on a unique or primary key
                // constraint, that other row is removed and this update goes ahead.
                return "UPDATE OR REPLACE `favorites` SET `evmelixId` = ?,`path` = ?,`name` = ?,`isDirectory` = ?,`lastModified` = ?,`creationTime` = ?,`contentLength` = ?,`isHidden` = ?,`isReadOnly` = ?,`isWritable` = ?,`isTeamfolder` = ?,`decodedName` = ?,`nameCollationKey` = ?,`mHash` = ?,`image_width` = ?,`image_height` = ? WHERE `path` = ?";
            }

            // Same binding as the ABORT variant, so both update paths store the fields
            // identically.
            public void bind(SupportSQLiteStatement stmt, RemoteFileDBInfo value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.id);
                }
                if (value.path == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.path);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                stmt.bindLong(4, value.isDirectory ? 1L : 0L);
                stmt.bindLong(5, value.lastModified);
                stmt.bindLong(6, value.creationTime);
                stmt.bindLong(7, value.contentLength);
                stmt.bindLong(8, value.isHidden ? 1L : 0L);
                stmt.bindLong(9, value.isReadable ? 1L : 0L);
                stmt.bindLong(10, value.isWritable ? 1L : 0L);
                stmt.bindLong(11, value.isTeamfolder ? 1L : 0L);
                if (value.decodedName == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.decodedName);
                }
                if (value.nameCollationKey == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindBlob(13, value.nameCollationKey);
                }
                if (value.mHash == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.mHash);
                }
                ImageInfoDatabaseEntity container_image_info = value.imageInfo;
                if (container_image_info != null) {
                    stmt.bindLong(15, container_image_info.getWidth());
                    stmt.bindLong(16, container_image_info.getHeight());
                } else {
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
                // The WHERE path again, taken from the same field as slot 2.
                if (value.path == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.path);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // No placeholders, so the statement needs no binding between uses.
                return "DELETE FROM favorites";
            }
        };
    }

    /**
     * Inserts every given entity in one transaction. For example, with three entities, a failure
     * on the third rolls back the first two as well, so callers see all or none.
     */
    public void create(RemoteFileDBInfo... entities) {
        // Fails right away if called inside a suspending transaction, before any database state is
        // touched.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfRemoteFileDBInfo.insert(entities);
            // Marks the transaction for commit only after every insert succeeded; an exception
            // skips this line, and the finally block then rolls back.
            this.__db.setTransactionSuccessful();
            return;
        } finally {
            // Commits if the transaction was marked successful, otherwise rolls it back; it runs
            // on both normal and exceptional exit.
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes each entity by path inside one transaction. Entities whose path matches no row are
     * skipped without error.
     */
    public void delete(RemoteFileDBInfo... entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the delete once per entity. The row count it returns is discarded, so callers
            // cannot tell how many rows were removed.
            this.__deletionAdapterOfRemoteFileDBInfo.handleMultiple(entities);
            this.__db.setTransactionSuccessful();
            return;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Updates one row, found by the entity's path, using the ABORT strategy. A constraint clash
     * throws, and the finally block rolls back.
     */
    public void update(RemoteFileDBInfo entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The number of changed rows is dropped, so an update that matches no row ends
            // silently.
            this.__updateAdapterOfRemoteFileDBInfo.handle(entity);
            this.__db.setTransactionSuccessful();
            return;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Updates every entity in the list inside one transaction, using the REPLACE strategy for
     * constraint clashes.
     */
    public void update(List<RemoteFileDBInfo> entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An empty list runs no statement, and the transaction commits with no changes.
            this.__updateAdapterOfRemoteFileDBInfo_1.handleMultiple(entities);
            this.__db.setTransactionSuccessful();
            return;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Removes every row from the table in one transaction.
     */
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction opens and given back only after it
        // closes, so it cannot be reused in the middle of this call.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // The count of deleted rows is discarded; an empty table is not an error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        } finally {
            this.__db.endTransaction();
            // Release happens after endTransaction in the same finally block, so the statement is
            // returned even when the delete throws.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Loads every favorite as a Single. The query runs only when the Single is subscribed, not
     * when this method returns.
     */
    public Single<List<RemoteFileDBInfo>> getAll() {
        // The columns are listed with aliases instead of `*`, and the two image columns come
        // first. That is why the indices below are found by name and not assumed from position.
        // There are no arguments, hence the count 0.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select `image_width`, `image_height`, `favorites`.`evmelixId` AS `evmelixId`, `favorites`.`path` AS `path`, `favorites`.`name` AS `name`, `favorites`.`isDirectory` AS `isDirectory`, `favorites`.`lastModified` AS `lastModified`, `favorites`.`creationTime` AS `creationTime`, `favorites`.`contentLength` AS `contentLength`, `favorites`.`isHidden` AS `isHidden`, `favorites`.`isReadOnly` AS `isReadOnly`, `favorites`.`isWritable` AS `isWritable`, `favorites`.`isTeamfolder` AS `isTeamfolder`, `favorites`.`decodedName` AS `decodedName`, `favorites`.`nameCollationKey` AS `nameCollationKey`, `favorites`.`mHash` AS `mHash` from favorites", 0);
        return RxRoom.createSingle(new Callable<List<RemoteFileDBInfo>>() {
            // The pooled query object is given back only when this Callable is garbage collected,
            // so the Single can be subscribed again without losing its query.
            protected void finalize() {
                _statement.release();
            }

            // Runs on whatever thread subscribes, and each subscription runs it again. It reads
            // the cursor fully into a new list, then closes the cursor.
            public List<RemoteFileDBInfo> call() throws Exception {
                // Runs the query on the shared database with no cancellation signal.
                Cursor _cursor = DBUtil.query(FavoritesDao_Impl.this.__db, _statement, false, null);
                try {
                    // The list is sized to the row count up front, so adding rows never resizes
                    // it.
                    List<RemoteFileDBInfo> _result = new ArrayList<>(_cursor.getCount());
                    // Column indices are found once before the loop. getColumnIndexOrThrow fails
                    // the Single if any expected column is missing from the result.
                    int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "evmelixId");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
                    int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
                    int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
                    int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    int _cursorIndexOfIsReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
                    int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
                    int _cursorIndexOfIsTeamfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamfolder");
                    int _cursorIndexOfDecodedName = CursorUtil.getColumnIndexOrThrow(_cursor, "decodedName");
                    int _cursorIndexOfNameCollationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCollationKey");
                    int _cursorIndexOfMHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mHash");
                    while (_cursor.moveToNext()) {
                        ImageInfoDatabaseEntity _tmpImageInfo;
                        // Image info stays null only when both size columns are NULL. If either
                        // holds a value, both are read as ints and an ImageInfoDatabaseEntity is
                        // built.
                        if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpImageInfo = null;
                        } else {
                            int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            int _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight);
                        }
                        RemoteFileDBInfo _item = new RemoteFileDBInfo();
                        // Each text column is checked for NULL first, so a stored NULL becomes a
                        // null field.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _item.path = null;
                        } else {
                            _item.path = _cursor.getString(_cursorIndexOfPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_cursorIndexOfName);
                        }
                        boolean _tmpIsDirectory;
                        // Any nonzero integer becomes true. For example, stored 1 gives true, 0
                        // gives false, and a stray 2 would also give true.
                        if (_cursor.getInt(_cursorIndexOfIsDirectory) != 0) {
                            _tmpIsDirectory = true;
                        } else {
                            _tmpIsDirectory = false;
                        }
                        _item.isDirectory = _tmpIsDirectory;
                        _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        _item.creationTime = _cursor.getLong(_cursorIndexOfCreationTime);
                        _item.contentLength = _cursor.getLong(_cursorIndexOfContentLength);
                        boolean _tmpIsHidden;
                        if (_cursor.getInt(_cursorIndexOfIsHidden) != 0) {
                            _tmpIsHidden = true;
                        } else {
                            _tmpIsHidden = false;
                        }
                        _item.isHidden = _tmpIsHidden;
                        boolean _tmpIsReadable;
                        // The `isReadOnly` column is read into isReadable, matching how the
                        // writers bind it.
                        if (_cursor.getInt(_cursorIndexOfIsReadOnly) != 0) {
                            _tmpIsReadable = true;
                        } else {
                            _tmpIsReadable = false;
                        }
                        _item.isReadable = _tmpIsReadable;
                        boolean _tmpIsWritable;
                        if (_cursor.getInt(_cursorIndexOfIsWritable) != 0) {
                            _tmpIsWritable = true;
                        } else {
                            _tmpIsWritable = false;
                        }
                        _item.isWritable = _tmpIsWritable;
                        boolean _tmpIsTeamfolder;
                        if (_cursor.getInt(_cursorIndexOfIsTeamfolder) != 0) {
                            _tmpIsTeamfolder = true;
                        } else {
                            _tmpIsTeamfolder = false;
                        }
                        _item.isTeamfolder = _tmpIsTeamfolder;
                        if (_cursor.isNull(_cursorIndexOfDecodedName)) {
                            _item.decodedName = null;
                        } else {
                            _item.decodedName = _cursor.getString(_cursorIndexOfDecodedName);
                        }
                        if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
                            _item.nameCollationKey = null;
                        } else {
                            _item.nameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey);
                        }
                        if (_cursor.isNull(_cursorIndexOfMHash)) {
                            _item.mHash = null;
                        } else {
                            _item.mHash = _cursor.getString(_cursorIndexOfMHash);
                        }
                        // The nested image info built at the top of the loop is attached last,
                        // once the rest of the entity is filled.
                        _item.imageInfo = _tmpImageInfo;
                        _result.add(_item);
                    }
                    // An empty table yields an empty list, and the Single succeeds instead of
                    // failing.
                    return _result;
                } finally {
                    // Closed in finally, so the cursor is freed even when a column lookup throws.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Finds favorites whose path equals the argument exactly. Its result is a list, so zero or
     * several matches are both possible.
     */
    public Single<List<RemoteFileDBInfo>> getByPath(String path) {
        // `select *` returns columns in table order, which is why each index below is looked up by
        // name.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from favorites where path=?", 1);
        // A null path is bound as NULL. Because `path=NULL` is never true, the Single then
        // succeeds with an empty list.
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        // Arguments are bound before the Single is built, so each subscription reuses the same
        // bound value.
        return RxRoom.createSingle(new Callable<List<RemoteFileDBInfo>>() {
            protected void finalize() {
                _statement.release();
            }

            public List<RemoteFileDBInfo> call() throws Exception {
                Cursor _cursor = DBUtil.query(FavoritesDao_Impl.this.__db, _statement, false, null);
                try {
                    // With `select *` the image columns may come anywhere, so they are found by
                    // name after the others.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "evmelixId");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
                    int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
                    int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
                    int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    int _cursorIndexOfIsReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
                    int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
                    int _cursorIndexOfIsTeamfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamfolder");
                    int _cursorIndexOfDecodedName = CursorUtil.getColumnIndexOrThrow(_cursor, "decodedName");
                    int _cursorIndexOfNameCollationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCollationKey");
                    int _cursorIndexOfMHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mHash");
                    int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
                    // No rows gives an empty list and a successful Single, not an
                    // EmptyResultSetException.
                    List<RemoteFileDBInfo> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ImageInfoDatabaseEntity _tmpImageInfo;
                        // Same rule as in getAll: image info is null only when both size columns
                        // are NULL.
                        if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpImageInfo = null;
                        } else {
                            int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            int _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight);
                        }
                        RemoteFileDBInfo _item = new RemoteFileDBInfo();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _item.path = null;
                        } else {
                            _item.path = _cursor.getString(_cursorIndexOfPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_cursorIndexOfName);
                        }
                        boolean _tmpIsDirectory;
                        if (_cursor.getInt(_cursorIndexOfIsDirectory) != 0) {
                            _tmpIsDirectory = true;
                        } else {
                            _tmpIsDirectory = false;
                        }
                        _item.isDirectory = _tmpIsDirectory;
                        _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        _item.creationTime = _cursor.getLong(_cursorIndexOfCreationTime);
                        _item.contentLength = _cursor.getLong(_cursorIndexOfContentLength);
                        boolean _tmpIsHidden;
                        if (_cursor.getInt(_cursorIndexOfIsHidden) != 0) {
                            _tmpIsHidden = true;
                        } else {
                            _tmpIsHidden = false;
                        }
                        _item.isHidden = _tmpIsHidden;
                        boolean _tmpIsReadable;
                        // As in the other readers, the `isReadOnly` column sets isReadable.
                        if (_cursor.getInt(_cursorIndexOfIsReadOnly) != 0) {
                            _tmpIsReadable = true;
                        } else {
                            _tmpIsReadable = false;
                        }
                        _item.isReadable = _tmpIsReadable;
                        boolean _tmpIsWritable;
                        if (_cursor.getInt(_cursorIndexOfIsWritable) != 0) {
                            _tmpIsWritable = true;
                        } else {
                            _tmpIsWritable = false;
                        }
                        _item.isWritable = _tmpIsWritable;
                        boolean _tmpIsTeamfolder;
                        if (_cursor.getInt(_cursorIndexOfIsTeamfolder) != 0) {
                            _tmpIsTeamfolder = true;
                        } else {
                            _tmpIsTeamfolder = false;
                        }
                        _item.isTeamfolder = _tmpIsTeamfolder;
                        if (_cursor.isNull(_cursorIndexOfDecodedName)) {
                            _item.decodedName = null;
                        } else {
                            _item.decodedName = _cursor.getString(_cursorIndexOfDecodedName);
                        }
                        if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
                            _item.nameCollationKey = null;
                        } else {
                            _item.nameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey);
                        }
                        if (_cursor.isNull(_cursorIndexOfMHash)) {
                            _item.mHash = null;
                        } else {
                            _item.mHash = _cursor.getString(_cursorIndexOfMHash);
                        }
                        _item.imageInfo = _tmpImageInfo;
                        _result.add(_item);
                    }
                    // Rows come back in whatever order SQLite returns them; there is no ORDER BY.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Finds favorites whose path is any of the given ones, using an IN clause with one placeholder
     * per path.
     */
    public Single<List<RemoteFileDBInfo>> getByPaths(String... paths) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The SQL is built per call because the number of placeholders depends on how many paths
        // are passed.
        _stringBuilder.append("select * from favorites where path in(");
        int _inputSize = paths.length;
        // Adds n comma-separated `?` markers. For example, three paths give `select * from
        // favorites where path in(?,?,?)`.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // One bind argument per path; the zero terms add no fixed arguments.
        int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount + 0);
        int _argIndex = 1;
        // Placeholders are numbered from 1 in array order, so paths[0] binds to 1, paths[1] to 2,
        // and so on.
        for (String _item : paths) {
            // A null entry is bound as NULL, which never equals a stored path, so it matches no
            // row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        return RxRoom.createSingle(new Callable<List<RemoteFileDBInfo>>() {
            protected void finalize() {
                _statement.release();
            }

            public List<RemoteFileDBInfo> call() throws Exception {
                // Each subscription runs the query again with the same bound paths.
                Cursor _cursor = DBUtil.query(FavoritesDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "evmelixId");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIsDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectory");
                    int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
                    int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
                    int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
                    int _cursorIndexOfIsReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
                    int _cursorIndexOfIsWritable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWritable");
                    int _cursorIndexOfIsTeamfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isTeamfolder");
                    int _cursorIndexOfDecodedName = CursorUtil.getColumnIndexOrThrow(_cursor, "decodedName");
                    int _cursorIndexOfNameCollationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nameCollationKey");
                    int _cursorIndexOfMHash = CursorUtil.getColumnIndexOrThrow(_cursor, "mHash");
                    int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "image_width");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "image_height");
                    // Sized from the cursor; a path that matches nothing just adds no row.
                    List<RemoteFileDBInfo> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ImageInfoDatabaseEntity _tmpImageInfo;
                        // Same rule as the other readers: both size columns NULL means no image
                        // info.
                        if (_cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpImageInfo = null;
                        } else {
                            int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                            int _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                            _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight);
                        }
                        RemoteFileDBInfo _item = new RemoteFileDBInfo();
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _item.id = null;
                        } else {
                            _item.id = _cursor.getString(_cursorIndexOfId);
                        }
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _item.path = null;
                        } else {
                            _item.path = _cursor.getString(_cursorIndexOfPath);
                        }
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _item.name = null;
                        } else {
                            _item.name = _cursor.getString(_cursorIndexOfName);
                        }
                        boolean _tmpIsDirectory;
                        if (_cursor.getInt(_cursorIndexOfIsDirectory) != 0) {
                            _tmpIsDirectory = true;
                        } else {
                            _tmpIsDirectory = false;
                        }
                        _item.isDirectory = _tmpIsDirectory;
                        _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                        _item.creationTime = _cursor.getLong(_cursorIndexOfCreationTime);
                        _item.contentLength = _cursor.getLong(_cursorIndexOfContentLength);
                        boolean _tmpIsHidden;
                        if (_cursor.getInt(_cursorIndexOfIsHidden) != 0) {
                            _tmpIsHidden = true;
                        } else {
                            _tmpIsHidden = false;
                        }
                        _item.isHidden = _tmpIsHidden;
                        boolean _tmpIsReadable;
                        if (_cursor.getInt(_cursorIndexOfIsReadOnly) != 0) {
                            _tmpIsReadable = true;
                        } else {
                            _tmpIsReadable = false;
                        }
                        _item.isReadable = _tmpIsReadable;
                        boolean _tmpIsWritable;
                        if (_cursor.getInt(_cursorIndexOfIsWritable) != 0) {
                            _tmpIsWritable = true;
                        } else {
                            _tmpIsWritable = false;
                        }
                        _item.isWritable = _tmpIsWritable;
                        boolean _tmpIsTeamfolder;
                        if (_cursor.getInt(_cursorIndexOfIsTeamfolder) != 0) {
                            _tmpIsTeamfolder = true;
                        } else {
                            _tmpIsTeamfolder = false;
                        }
                        _item.isTeamfolder = _tmpIsTeamfolder;
                        if (_cursor.isNull(_cursorIndexOfDecodedName)) {
                            _item.decodedName = null;
                        } else {
                            _item.decodedName = _cursor.getString(_cursorIndexOfDecodedName);
                        }
                        if (_cursor.isNull(_cursorIndexOfNameCollationKey)) {
                            _item.nameCollationKey = null;
                        } else {
                            _item.nameCollationKey = _cursor.getBlob(_cursorIndexOfNameCollationKey);
                        }
                        if (_cursor.isNull(_cursorIndexOfMHash)) {
                            _item.mHash = null;
                        } else {
                            _item.mHash = _cursor.getString(_cursorIndexOfMHash);
                        }
                        _item.imageInfo = _tmpImageInfo;
                        _result.add(_item);
                    }
                    // IN is a membership test, so a path given twice still returns its row once.
                    // The order follows SQLite, not the order of the arguments.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Counts the rows as a Single that runs the query when subscribed.
     */
    public Single<Long> getCount() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from favorites", 0);
        return RxRoom.createSingle(new Callable<Long>() {
            protected void finalize() {
                _statement.release();
            }

            public Long call() throws Exception {
                Long _count;
                Cursor _cursor = DBUtil.query(FavoritesDao_Impl.this.__db, _statement, false, null);
                try {
                    // count(*) always yields one non-NULL row, so the fallback below is a guard
                    // and not the usual path. An empty table gives 0, not an error.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _count = Long.valueOf(_cursor.getLong(0));
                    } else {
                        _count = null;
                    }
                    if (_count != null) {
                        return _count;
                    }
                    // If the guard is ever hit, the exception reaches the subscriber as the
                    // Single's error, with the SQL text in the message.
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Pages any caller-supplied query over the table. Each create() returns a new data source
     * around the same query, so a refreshed list gets a fresh source.
     */
    public DataSource.Factory<Integer, RemoteFileDBInfo> getEntitiesFactory(final SupportSQLiteQuery _internalQuery) {
        return (DataSource.Factory<Integer, RemoteFileDBInfo>) new DataSource.Factory<Integer, RemoteFileDBInfo>() {
            public LimitOffsetDataSource<RemoteFileDBInfo> create() {
                // The table list ties the data source to `favorites`, so changes to that table
                // invalidate it. LimitOffsetDataSource loads each page by running the query with a
                // limit and offset.
                return new LimitOffsetDataSource<RemoteFileDBInfo>(FavoritesDao_Impl.this.__db, _internalQuery, false, true, new String[]{"favorites"}) {
                    // Turns one page's cursor into entities. The cursor is not closed here, so
                    // closing stays with the paging source.
                    protected List<RemoteFileDBInfo> convertRows(Cursor cursor) {
                        List<RemoteFileDBInfo> list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // The converter finds columns by name and skips absent ones, so the
                            // caller's query may select only some columns.
                            list.add(FavoritesDao_Impl.this.__entityCursorConverter_comStratoEvmelixDbDalRemoteFileDBInfo(cursor));
                        }
                        return list;
                    }
                };
            }
        };
    }

    /**
     * The entity needs no Room type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds one entity from the cursor's current row, using only the columns the row has. It does
     * not move the cursor, so the caller must position it first.
     */
    private RemoteFileDBInfo __entityCursorConverter_comStratoEvmelixDbDalRemoteFileDBInfo(Cursor cursor) {
        ImageInfoDatabaseEntity _tmpImageInfo;
        // getColumnIndex returns -1 for an absent column instead of throwing; each use below
        // checks for -1 first.
        int _cursorIndexOfId = cursor.getColumnIndex("evmelixId");
        int _cursorIndexOfPath = cursor.getColumnIndex("path");
        int _cursorIndexOfName = cursor.getColumnIndex("name");
        int _cursorIndexOfIsDirectory = cursor.getColumnIndex("isDirectory");
        int _cursorIndexOfLastModified = cursor.getColumnIndex("lastModified");
        int _cursorIndexOfCreationTime = cursor.getColumnIndex("creationTime");
        int _cursorIndexOfContentLength = cursor.getColumnIndex("contentLength");
        int _cursorIndexOfIsHidden = cursor.getColumnIndex("isHidden");
        int _cursorIndexOfIsReadOnly = cursor.getColumnIndex("isReadOnly");
        int _cursorIndexOfIsWritable = cursor.getColumnIndex("isWritable");
        int _cursorIndexOfIsTeamfolder = cursor.getColumnIndex("isTeamfolder");
        int _cursorIndexOfDecodedName = cursor.getColumnIndex("decodedName");
        int _cursorIndexOfNameCollationKey = cursor.getColumnIndex("nameCollationKey");
        int _cursorIndexOfMHash = cursor.getColumnIndex("mHash");
        int _cursorIndexOfWidth = cursor.getColumnIndex("image_width");
        int _cursorIndexOfHeight = cursor.getColumnIndex("image_height");
        // Image info is built when at least one size column is present and non-NULL. For example,
        // a row with image_width 640 and no image_height column gives ImageInfoDatabaseEntity(640,
        // 0). A row with neither column, or both NULL, gives null.
        if ((_cursorIndexOfWidth != -1 && !cursor.isNull(_cursorIndexOfWidth)) || (_cursorIndexOfHeight != -1 && !cursor.isNull(_cursorIndexOfHeight))) {
            int _tmpWidth = _cursorIndexOfWidth == -1 ? 0 : cursor.getInt(_cursorIndexOfWidth);
            int _tmpHeight = _cursorIndexOfHeight == -1 ? 0 : cursor.getInt(_cursorIndexOfHeight);
            _tmpImageInfo = new ImageInfoDatabaseEntity(_tmpWidth, _tmpHeight);
        } else {
            _tmpImageInfo = null;
        }
        // Fields whose column is absent are never assigned, so they keep whatever value the
        // RemoteFileDBInfo constructor gives them.
        RemoteFileDBInfo _entity = new RemoteFileDBInfo();
        if (_cursorIndexOfId != -1) {
            if (cursor.isNull(_cursorIndexOfId)) {
                _entity.id = null;
            } else {
                _entity.id = cursor.getString(_cursorIndexOfId);
            }
        }
        if (_cursorIndexOfPath != -1) {
            if (cursor.isNull(_cursorIndexOfPath)) {
                _entity.path = null;
            } else {
                _entity.path = cursor.getString(_cursorIndexOfPath);
            }
        }
        if (_cursorIndexOfName != -1) {
            if (cursor.isNull(_cursorIndexOfName)) {
                _entity.name = null;
            } else {
                _entity.name = cursor.getString(_cursorIndexOfName);
            }
        }
        // Starts false and only turns true when the `isTeamfolder` column is present and nonzero;
        // the field is written only when the column exists.
        boolean _tmpIsTeamfolder = false;
        if (_cursorIndexOfIsDirectory != -1) {
            _entity.isDirectory = cursor.getInt(_cursorIndexOfIsDirectory) != 0;
        }
        if (_cursorIndexOfLastModified != -1) {
            _entity.lastModified = cursor.getLong(_cursorIndexOfLastModified);
        }
        if (_cursorIndexOfCreationTime != -1) {
            _entity.creationTime = cursor.getLong(_cursorIndexOfCreationTime);
        }
        if (_cursorIndexOfContentLength != -1) {
            _entity.contentLength = cursor.getLong(_cursorIndexOfContentLength);
        }
        if (_cursorIndexOfIsHidden != -1) {
            _entity.isHidden = cursor.getInt(_cursorIndexOfIsHidden) != 0;
        }
        if (_cursorIndexOfIsReadOnly != -1) {
            // The `isReadOnly` column feeds isReadable here too, consistent with the other
            // readers.
            _entity.isReadable = cursor.getInt(_cursorIndexOfIsReadOnly) != 0;
        }
        if (_cursorIndexOfIsWritable != -1) {
            _entity.isWritable = cursor.getInt(_cursorIndexOfIsWritable) != 0;
        }
        // A present but zero `isTeamfolder` column writes false into the field, which is not the
        // same as leaving it at its default.
        if (_cursorIndexOfIsTeamfolder != -1) {
            if (cursor.getInt(_cursorIndexOfIsTeamfolder) != 0) {
                _tmpIsTeamfolder = true;
            }
            _entity.isTeamfolder = _tmpIsTeamfolder;
        }
        if (_cursorIndexOfDecodedName != -1) {
            if (cursor.isNull(_cursorIndexOfDecodedName)) {
                _entity.decodedName = null;
            } else {
                _entity.decodedName = cursor.getString(_cursorIndexOfDecodedName);
            }
        }
        if (_cursorIndexOfNameCollationKey != -1) {
            if (cursor.isNull(_cursorIndexOfNameCollationKey)) {
                _entity.nameCollationKey = null;
            } else {
                _entity.nameCollationKey = cursor.getBlob(_cursorIndexOfNameCollationKey);
            }
        }
        if (_cursorIndexOfMHash != -1) {
            if (cursor.isNull(_cursorIndexOfMHash)) {
                _entity.mHash = null;
            } else {
                _entity.mHash = cursor.getString(_cursorIndexOfMHash);
            }
        }
        // Image info is assigned on every call, so a row without size columns always leaves
        // imageInfo null.
        _entity.imageInfo = _tmpImageInfo;
        return _entity;
    }
}
