/*
 * Builds and checks the SQLite schema behind the database (version 14, ten tables) and hands out
 * one DAO instance per accessor. Room calls createOpenHelper, and the helper it returns drives the
 * delegate's callbacks. On a fresh file it creates every table. On an older file it runs
 * onPreMigrate, the migrations and then onValidateSchema. On every open it turns on foreign keys
 * and starts the invalidation tracker. The same ten table names appear in createAllTables,
 * dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker, so a table added
 * or renamed in one place must change in all five.
 */
package com.belnonex.evmelix.db.room

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.database.Migration10To11
import app.database.Migration12To13
import app.database.Migration9To10
import autoupload.AutoUploadFolderDao
import autoupload.AutoUploadFolderDaoImpl
import autoupload.AutoUploadLoadedFileDao
import autoupload.AutoUploadLoadedFileDaoImpl
import app.jobs.db.BackgroundJobDao
import app.jobs.db.BackgroundJobProgressDao
import app.jobs.db.BackgroundJobProgressStore
import app.jobs.db.ProgressInfoDaoImpl
import app.favorite.dao.FavoriteDao
import app.favorite.dao.FavoriteFileDaoImpl
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.remotefile.db.RemoteFileInfoDao
import app.remotefile.db.RemoteFileInfoDao2
import app.sharelink.ShareLinkDaoImpl
import app.sharelink.ShareLinkRepository
import app.renmebex.db.RenmeBexDao
import app.renmebex.db.RenmeBexDaoImpl
import app.uploadhistory.dao.UploadHistoryDao
import app.uploadhistory.dao.UploadHistoryDaoImpl

class EvmelixDatabase_Impl : EvmelixDatabase() {
    /**
     * Each backing field is a Kotlin lazy delegate. The first read builds the DAO with this
     * database as its argument, and every later read returns that same instance. The default lazy
     * mode is synchronized, so two threads racing on the first call still end up with one
     * instance.
     */
    private val _remoteFileInfoDao = lazy { RemoteFileInfoDao2(this) }
    /**
     * Holds the ShareLinkDaoImpl that queueDao returns under the ShareLinkRepository type.
     */
    private val _shareLinkDao = lazy { ShareLinkDaoImpl(this) }
    /**
     * Holds the FavoriteFileDaoImpl that backgroundJobProgressInfoDao returns under the
     * FavoriteDao type.
     */
    private val _favoriteDao = lazy { FavoriteFileDaoImpl(this) }
    /**
     * Holds the UploadHistoryDaoImpl that settingsDao returns under the UploadHistoryDao type.
     */
    private val _uploadHistoryDao = lazy { UploadHistoryDaoImpl(this) }
    private val _autoUploadFolderDao = lazy { AutoUploadFolderDaoImpl(this) }
    private val _autoUploadLoadedFileDao = lazy { AutoUploadLoadedFileDaoImpl(this) }
    /**
     * Holds a BackgroundJobProgressDao, which backgroundJobDao returns under the BackgroundJobDao
     * type.
     */
    private val _backgroundJobDao = lazy { BackgroundJobProgressDao(this) }
    /**
     * Holds a ProgressInfoDaoImpl, which backgroundJobProgressDao returns under the
     * BackgroundJobProgressStore type.
     */
    private val _backgroundJobProgressDao = lazy { ProgressInfoDaoImpl(this) }
    /**
     * Holds the RenmeBexDaoImpl that jobStatusDao returns under the RenmeBexDao type.
     */
    private val _renmeBexDao = lazy { RenmeBexDaoImpl(this) }

    /**
     * Wraps the schema callbacks below in a RoomOpenHelper, then asks the configured factory for
     * the real SupportSQLiteOpenHelper with that RoomOpenHelper as its callback. Every create,
     * upgrade and open of the file therefore passes through the delegate.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The 14 given to Delegate is the schema version this code expects, and the platform
        // helper compares it with the file's user_version to choose create, upgrade or plain open.
        // The first hash after the delegate is the identity that createAllTables stores in
        // room_master_table. On open, RoomOpenHelper compares the stored value with it and also
        // accepts the second hash. Any other stored value makes the open fail.
        val _openHelper = RoomOpenHelper(
            config, object : RoomOpenHelper.Delegate(14) {
                // Creates all tables and indices of the current schema.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // All twenty columns are NOT NULL and none has a DEFAULT, so an insert must
                    // give every value except id, which SQLite assigns when it is null.
                    // onValidateSchema rebuilds these same twenty columns, so a column change here
                    // needs a matching change there.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ShareLinkDatabaseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdTimestamp` INTEGER NOT NULL, `timeToLive` INTEGER NOT NULL, `lastModifiedTimestamp` INTEGER NOT NULL, `downloadMaxCount` INTEGER NOT NULL, `downloadsCount` INTEGER NOT NULL, `downloadUri` TEXT NOT NULL, `path` TEXT NOT NULL, `entityId` TEXT NOT NULL, `password` TEXT NOT NULL, `status` INTEGER NOT NULL, `writable` INTEGER NOT NULL, `fileType` INTEGER NOT NULL, `pid` TEXT NOT NULL, `valid_until` INTEGER NOT NULL, `readable` INTEGER NOT NULL, `remaining` INTEGER NOT NULL, `has_password` INTEGER NOT NULL, `parentRemoteFileInfoId` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL)")
                    // isWritable, isTeamfolder and mHash are the only columns here with DEFAULT
                    // clauses. onValidateSchema expects exactly those defaults, so a migration
                    // that drops or changes one fails validation. exportedDirectoryKey,
                    // parentEntityId, image_width and image_height are the four columns that
                    // accept null.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteFileInfoDatabaseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `isDirectory` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL, `isWritable` INTEGER NOT NULL DEFAULT 0, `isTeamfolder` INTEGER NOT NULL DEFAULT 0, `membersCount` INTEGER NOT NULL, `mHash` TEXT NOT NULL DEFAULT '', `decodedName` TEXT NOT NULL, `exportedDirectoryKey` TEXT, `parentId` INTEGER NOT NULL, `nameCollationKey` BLOB NOT NULL, `parentEntityId` TEXT, `image_width` INTEGER, `image_height` INTEGER)")
                    // A second row with the same path, parentId and mHash violates this unique
                    // index, so its insert fails unless the statement uses a conflict clause.
                    // Because mHash defaults to '', two rows with the same path and parentId that
                    // both omit mHash also collide.
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RemoteFileInfoDatabaseEntity_path_parentId_mHash` ON `RemoteFileInfoDatabaseEntity` (`path`, `parentId`, `mHash`)")
                    // folderUri is the primary key and there is no numeric id, so each folder URI
                    // can appear at most once, and inserting it again conflicts.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `AutoUploadFolderDatabaseEntity` (`folderUri` TEXT NOT NULL, `folderName` TEXT NOT NULL, `selectionDate` INTEGER NOT NULL, `isAutoUploadable` INTEGER NOT NULL, PRIMARY KEY(`folderUri`))")
                    // Keyed by uri alone, so a second row for the same uri conflicts on the
                    // primary key whatever its mHash.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `AutoUploadLoadedFileDatabaseEntity` (`uri` TEXT NOT NULL, `mHash` TEXT NOT NULL, PRIMARY KEY(`uri`))")
                    // Keyed by path alone, so there is at most one favorite row per path whatever
                    // its userId. userId defaults to '', and isWritable and isTeamfolder default
                    // to 0, which are the defaults the validation map expects. Unlike
                    // RemoteFileInfoDatabaseEntity, name, decodedName and nameCollationKey may be
                    // null here.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`evmelixId` TEXT, `path` TEXT NOT NULL, `name` TEXT, `isDirectory` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL, `isWritable` INTEGER NOT NULL DEFAULT 0, `isTeamfolder` INTEGER NOT NULL DEFAULT 0, `decodedName` TEXT, `nameCollationKey` BLOB, `mHash` TEXT NOT NULL, `userId` TEXT NOT NULL DEFAULT '', `parentEntityId` TEXT, `image_width` INTEGER, `image_height` INTEGER, PRIMARY KEY(`path`))")
                    // Only id is NOT NULL; path, name and date may all be null.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `UploadHistoryFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `name` TEXT, `date` INTEGER)")
                    // This index covers only id, which is already the primary key.
                    // onValidateSchema expects a non-unique index on id, so the index stays unless
                    // that check changes with it.
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_UploadHistoryFile_id` ON `UploadHistoryFile` (`id`)")
                    // id is an INTEGER PRIMARY KEY without AUTOINCREMENT. It is either supplied by
                    // the caller or, when null, set by SQLite to one more than the largest id in
                    // use, so an id can be reused after the highest row is deleted. Both progress
                    // tables reference this id.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `background_job` (`id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `parent_uri` TEXT, `upload_dir_path` TEXT NOT NULL, `length` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // With foreign keys on, deleting a background_job row deletes its rows here,
                    // and inserting a job_id that has no background_job row fails. Neither happens
                    // on a connection where foreign keys are off.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `background_job_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `job_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, FOREIGN KEY(`job_id`) REFERENCES `background_job`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // Because the columns are ordered job_id, status_id, type_id, a lookup by
                    // job_id alone or by job_id and status_id can use this index. A filter on
                    // type_id or status_id alone cannot.
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_background_job_progress_job_id_status_id_type_id` ON `background_job_progress` (`job_id`, `status_id`, `type_id`)")
                    // The table is keyed by target_file_path, and the unique index on job_id below
                    // also limits each job to one row. For example, a second row for job 7 fails
                    // on that index even when its path is new.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `background_job_progress_info` (`target_file_path` TEXT NOT NULL, `job_id` INTEGER NOT NULL, `offset` INTEGER NOT NULL, PRIMARY KEY(`target_file_path`), FOREIGN KEY(`job_id`) REFERENCES `background_job`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_background_job_progress_info_job_id` ON `background_job_progress_info` (`job_id`)")
                    // A one-column table keyed by path, so it holds a set of distinct paths.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `RenmeBexDatabaseEntity` (`path` TEXT NOT NULL, PRIMARY KEY(`path`))")
                    // room_master_table is bookkeeping for the open helper. It is not listed in
                    // dropAllTables, clearAllTables or the invalidation tracker, so it survives
                    // all three.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // INSERT OR REPLACE keeps a single identity row even if this runs on a file
                    // that already has one. The stored hash must equal the identity hash passed to
                    // RoomOpenHelper, or the next open is rejected.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03135fc326ddfbe7b65602ab5a0941ea')")
                }

                // Drops all tables of the schema.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    // Each DROP uses IF EXISTS, so a file that lacks some of these tables still
                    // has the rest dropped without error. room_master_table is left alone, and the
                    // createAllTables call that follows a destructive upgrade rewrites its row.
                    db.execSQL("DROP TABLE IF EXISTS `ShareLinkDatabaseEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `RemoteFileInfoDatabaseEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `AutoUploadFolderDatabaseEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `AutoUploadLoadedFileDatabaseEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `favorites`")
                    db.execSQL("DROP TABLE IF EXISTS `UploadHistoryFile`")
                    // background_job is dropped before its two child tables. With foreign keys on,
                    // SQLite first deletes its rows, and that delete cascades into
                    // background_job_progress and background_job_progress_info before they are
                    // dropped in turn.
                    db.execSQL("DROP TABLE IF EXISTS `background_job`")
                    db.execSQL("DROP TABLE IF EXISTS `background_job_progress`")
                    db.execSQL("DROP TABLE IF EXISTS `background_job_progress_info`")
                    db.execSQL("DROP TABLE IF EXISTS `RenmeBexDatabaseEntity`")
                    // Registered callbacks are told by RoomOpenHelper itself (Room 2.7+).
                }

                // Registered callbacks are notified by RoomOpenHelper itself (Room 2.7+).
                override fun onCreate(db: SupportSQLiteDatabase) {
                }

                // Runs on every open of the file, after any create or migration has finished.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    db.execSQL("PRAGMA foreign_keys = ON")
                    // Sets up the invalidation tracker on this open connection, so observers of
                    // the tables named in createInvalidationTracker hear about writes. The tracker
                    // needs the open database, which is why this is done here rather than when the
                    // tracker is built.
                    this@EvmelixDatabase_Impl.internalInitInvalidationTracker(db)
                }

                // Nothing is needed here after migrations run.
                override fun onPostMigrate(db: SupportSQLiteDatabase) {}

                // Runs before migrations.
                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    // dropFtsSyncTriggers removes full-text-search sync triggers left in the file
                    // so migrations can alter tables freely. createAllTables defines no such
                    // triggers for this schema.
                    dropFtsSyncTriggers(db)
                }

                // Checks that every existing table matches the expected schema.
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // Every table is checked the same way: build the expected columns, foreign
                    // keys and indices, read the live table with TableInfo.read, and compare the
                    // two with equals. A table missing from the file reads back with no columns
                    // and fails. The checks stop at the first mismatch, so the message names only
                    // that table. The map capacity of 20 matches the twenty columns.
                    val _columnsShareLinkDatabaseEntity = HashMap<String, TableInfo.Column>(20)
                    // The Column arguments are the name, the SQL type, the not-null flag, the
                    // column's position in the primary key (1 for the single key column, 0
                    // otherwise), the default as SQL text or null, and a trailing 1 that every
                    // column here shares.
                    _columnsShareLinkDatabaseEntity.put(
                        "id",
                        TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "createdTimestamp",
                        TableInfo.Column("createdTimestamp", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "timeToLive",
                        TableInfo.Column("timeToLive", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "lastModifiedTimestamp",
                        TableInfo.Column("lastModifiedTimestamp", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "downloadMaxCount",
                        TableInfo.Column("downloadMaxCount", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "downloadsCount",
                        TableInfo.Column("downloadsCount", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "downloadUri",
                        TableInfo.Column("downloadUri", "TEXT", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "path",
                        TableInfo.Column("path", "TEXT", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "entityId",
                        TableInfo.Column("entityId", "TEXT", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "password",
                        TableInfo.Column("password", "TEXT", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "status",
                        TableInfo.Column("status", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "writable",
                        TableInfo.Column("writable", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "fileType",
                        TableInfo.Column("fileType", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "pid",
                        TableInfo.Column("pid", "TEXT", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "valid_until",
                        TableInfo.Column("valid_until", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "readable",
                        TableInfo.Column("readable", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "remaining",
                        TableInfo.Column("remaining", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "has_password",
                        TableInfo.Column("has_password", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "parentRemoteFileInfoId",
                        TableInfo.Column("parentRemoteFileInfoId", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "fileSize",
                        TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1)
                    )
                    // This table declares no foreign keys or indices, so both sets are empty.
                    // TableInfo.read also collects indices from the live table, so an index added
                    // by a migration would make the comparison fail.
                    val _foreignKeysShareLinkDatabaseEntity = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesShareLinkDatabaseEntity = HashSet<TableInfo.Index>(0)
                    val _infoShareLinkDatabaseEntity = TableInfo(
                        "ShareLinkDatabaseEntity",
                        _columnsShareLinkDatabaseEntity,
                        _foreignKeysShareLinkDatabaseEntity,
                        _indicesShareLinkDatabaseEntity
                    )
                    val _existingShareLinkDatabaseEntity =
                        TableInfo.read(
                            db,
                            "ShareLinkDatabaseEntity"
                        )
                    // On any difference in columns, foreign keys or indices, the result is false
                    // with a message that prints the expected and found TableInfo side by side.
                    // Room then refuses to open the database and reports that message.
                    if (!_infoShareLinkDatabaseEntity.equals(_existingShareLinkDatabaseEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "ShareLinkDatabaseEntity(com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity).\n"
                                    + " Expected:\n" + _infoShareLinkDatabaseEntity
                                    + "\n" + " Found:\n" + _existingShareLinkDatabaseEntity
                        )
                    }
                    // Twenty columns, the same count as ShareLinkDatabaseEntity but a different
                    // set, keyed by id.
                    val _columnsRemoteFileInfoDatabaseEntity = HashMap<String, TableInfo.Column>(20)
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "id",
                        TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "entityId",
                        TableInfo.Column("entityId", "TEXT", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "path",
                        TableInfo.Column("path", "TEXT", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "name",
                        TableInfo.Column("name", "TEXT", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "isDirectory",
                        TableInfo.Column("isDirectory", "INTEGER", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "lastModified",
                        TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "creationTime",
                        TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "contentLength",
                        TableInfo.Column("contentLength", "INTEGER", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "isReadOnly",
                        TableInfo.Column("isReadOnly", "INTEGER", true, 0, null, 1)
                    )
                    // An expected default of "0" must match the live column's DEFAULT 0. A live
                    // column without that default compares unequal, while an expected null default
                    // accepts any live default.
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "isWritable",
                        TableInfo.Column("isWritable", "INTEGER", true, 0, "0", 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "isTeamfolder",
                        TableInfo.Column("isTeamfolder", "INTEGER", true, 0, "0", 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "membersCount",
                        TableInfo.Column("membersCount", "INTEGER", true, 0, null, 1)
                    )
                    // The default is given as SQL text, quotes included, exactly as it follows
                    // DEFAULT in createAllTables.
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "mHash",
                        TableInfo.Column("mHash", "TEXT", true, 0, "''", 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "decodedName",
                        TableInfo.Column("decodedName", "TEXT", true, 0, null, 1)
                    )
                    // notNull is false because this column is declared TEXT without NOT NULL.
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "exportedDirectoryKey",
                        TableInfo.Column("exportedDirectoryKey", "TEXT", false, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "parentId",
                        TableInfo.Column("parentId", "INTEGER", true, 0, null, 1)
                    )
                    // NOT NULL here, while the favorites table allows nulls in its
                    // nameCollationKey.
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "nameCollationKey",
                        TableInfo.Column("nameCollationKey", "BLOB", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "parentEntityId",
                        TableInfo.Column("parentEntityId", "TEXT", false, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "image_width",
                        TableInfo.Column("image_width", "INTEGER", false, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "image_height",
                        TableInfo.Column("image_height", "INTEGER", false, 0, null, 1)
                    )
                    val _foreignKeysRemoteFileInfoDatabaseEntity = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesRemoteFileInfoDatabaseEntity = HashSet<TableInfo.Index>(1)
                    // The Index arguments are the name, the unique flag, the column list and one
                    // sort order per column. Uniqueness, columns and their orders must all match
                    // the live index. Their order matters, so (parentId, path, mHash) would not
                    // pass.
                    _indicesRemoteFileInfoDatabaseEntity.add(
                        TableInfo.Index(
                            "index_RemoteFileInfoDatabaseEntity_path_parentId_mHash",
                            true,
                            listOf(
                                "path",
                                "parentId",
                                "mHash"
                            ),
                            listOf(
                                "ASC",
                                "ASC",
                                "ASC"
                            )
                        )
                    )
                    // Only after this table's columns and its one unique index are assembled is it
                    // compared against the live table read just below.
                    val _infoRemoteFileInfoDatabaseEntity = TableInfo(
                        "RemoteFileInfoDatabaseEntity",
                        _columnsRemoteFileInfoDatabaseEntity,
                        _foreignKeysRemoteFileInfoDatabaseEntity,
                        _indicesRemoteFileInfoDatabaseEntity
                    )
                    val _existingRemoteFileInfoDatabaseEntity =
                        TableInfo.read(
                            db,
                            "RemoteFileInfoDatabaseEntity"
                        )
                    if (!_infoRemoteFileInfoDatabaseEntity.equals(_existingRemoteFileInfoDatabaseEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "RemoteFileInfoDatabaseEntity(com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity).\n"
                                    + " Expected:\n" + _infoRemoteFileInfoDatabaseEntity
                                    + "\n" + " Found:\n" + _existingRemoteFileInfoDatabaseEntity
                        )
                    }
                    // Four NOT NULL columns, with folderUri as the only key column.
                    val _columnsAutoUploadFolderDatabaseEntity = HashMap<String, TableInfo.Column>(4)
                    _columnsAutoUploadFolderDatabaseEntity.put(
                        "folderUri",
                        TableInfo.Column("folderUri", "TEXT", true, 1, null, 1)
                    )
                    _columnsAutoUploadFolderDatabaseEntity.put(
                        "folderName",
                        TableInfo.Column("folderName", "TEXT", true, 0, null, 1)
                    )
                    _columnsAutoUploadFolderDatabaseEntity.put(
                        "selectionDate",
                        TableInfo.Column("selectionDate", "INTEGER", true, 0, null, 1)
                    )
                    _columnsAutoUploadFolderDatabaseEntity.put(
                        "isAutoUploadable",
                        TableInfo.Column("isAutoUploadable", "INTEGER", true, 0, null, 1)
                    )
                    // No foreign keys or indices; the primary key on folderUri is captured by its
                    // Column position of 1.
                    val _foreignKeysAutoUploadFolderDatabaseEntity = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesAutoUploadFolderDatabaseEntity = HashSet<TableInfo.Index>(0)
                    val _infoAutoUploadFolderDatabaseEntity = TableInfo(
                        "AutoUploadFolderDatabaseEntity",
                        _columnsAutoUploadFolderDatabaseEntity,
                        _foreignKeysAutoUploadFolderDatabaseEntity,
                        _indicesAutoUploadFolderDatabaseEntity
                    )
                    val _existingAutoUploadFolderDatabaseEntity =
                        TableInfo.read(
                            db,
                            "AutoUploadFolderDatabaseEntity"
                        )
                    if (!_infoAutoUploadFolderDatabaseEntity.equals(_existingAutoUploadFolderDatabaseEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "AutoUploadFolderDatabaseEntity(com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadFolderDatabaseEntity).\n"
                                    + " Expected:\n" + _infoAutoUploadFolderDatabaseEntity
                                    + "\n" + " Found:\n" + _existingAutoUploadFolderDatabaseEntity
                        )
                    }
                    // Two columns, uri as key and mHash, both NOT NULL.
                    val _columnsAutoUploadLoadedFileDatabaseEntity = HashMap<String, TableInfo.Column>(2)
                    _columnsAutoUploadLoadedFileDatabaseEntity.put(
                        "uri",
                        TableInfo.Column("uri", "TEXT", true, 1, null, 1)
                    )
                    _columnsAutoUploadLoadedFileDatabaseEntity.put(
                        "mHash",
                        TableInfo.Column("mHash", "TEXT", true, 0, null, 1)
                    )
                    val _foreignKeysAutoUploadLoadedFileDatabaseEntity = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesAutoUploadLoadedFileDatabaseEntity = HashSet<TableInfo.Index>(0)
                    val _infoAutoUploadLoadedFileDatabaseEntity = TableInfo(
                        "AutoUploadLoadedFileDatabaseEntity",
                        _columnsAutoUploadLoadedFileDatabaseEntity,
                        _foreignKeysAutoUploadLoadedFileDatabaseEntity,
                        _indicesAutoUploadLoadedFileDatabaseEntity
                    )
                    val _existingAutoUploadLoadedFileDatabaseEntity =
                        TableInfo.read(
                            db,
                            "AutoUploadLoadedFileDatabaseEntity"
                        )
                    if (!_infoAutoUploadLoadedFileDatabaseEntity.equals(_existingAutoUploadLoadedFileDatabaseEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "AutoUploadLoadedFileDatabaseEntity(com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadLoadedFileDatabaseEntity).\n"
                                    + " Expected:\n" + _infoAutoUploadLoadedFileDatabaseEntity
                                    + "\n" + " Found:\n" + _existingAutoUploadLoadedFileDatabaseEntity
                        )
                    }
                    // Seventeen columns. The map is named after the entity class, but the table is
                    // read and compared under its SQL name favorites.
                    val _columnsFavoriteFileInfoDatabaseEntity = HashMap<String, TableInfo.Column>(17)
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "evmelixId",
                        TableInfo.Column("evmelixId", "TEXT", false, 0, null, 1)
                    )
                    // `path` is this table's only key column, so it gets 1 while `evmelixId` gets
                    // 0 and may be null.
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "path",
                        TableInfo.Column("path", "TEXT", true, 1, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "name",
                        TableInfo.Column("name", "TEXT", false, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "isDirectory",
                        TableInfo.Column("isDirectory", "INTEGER", true, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "lastModified",
                        TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "creationTime",
                        TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "contentLength",
                        TableInfo.Column("contentLength", "INTEGER", true, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "isReadOnly",
                        TableInfo.Column("isReadOnly", "INTEGER", true, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "isWritable",
                        TableInfo.Column("isWritable", "INTEGER", true, 0, "0", 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "isTeamfolder",
                        TableInfo.Column("isTeamfolder", "INTEGER", true, 0, "0", 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "decodedName",
                        TableInfo.Column("decodedName", "TEXT", false, 0, null, 1)
                    )
                    // Unlike RemoteFileInfoDatabaseEntity, this column is nullable, matching BLOB
                    // without NOT NULL in createAllTables.
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "nameCollationKey",
                        TableInfo.Column("nameCollationKey", "BLOB", false, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "mHash",
                        TableInfo.Column("mHash", "TEXT", true, 0, null, 1)
                    )
                    // The "''" default mirrors DEFAULT '' on userId, and a live column without it
                    // fails validation.
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "userId",
                        TableInfo.Column("userId", "TEXT", true, 0, "''", 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "parentEntityId",
                        TableInfo.Column("parentEntityId", "TEXT", false, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "image_width",
                        TableInfo.Column("image_width", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "image_height",
                        TableInfo.Column("image_height", "INTEGER", false, 0, null, 1)
                    )
                    val _foreignKeysFavoriteFileInfoDatabaseEntity = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesFavoriteFileInfoDatabaseEntity = HashSet<TableInfo.Index>(0)
                    val _infoFavoriteFileInfoDatabaseEntity = TableInfo(
                        "favorites",
                        _columnsFavoriteFileInfoDatabaseEntity,
                        _foreignKeysFavoriteFileInfoDatabaseEntity,
                        _indicesFavoriteFileInfoDatabaseEntity
                    )
                    // TableInfo.read looks the table up by its SQL name; the entity class name
                    // appears only in the failure message.
                    val _existingFavoriteFileInfoDatabaseEntity =
                        TableInfo.read(db, "favorites")
                    if (!_infoFavoriteFileInfoDatabaseEntity.equals(_existingFavoriteFileInfoDatabaseEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "favorites(com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity).\n"
                                    + " Expected:\n" + _infoFavoriteFileInfoDatabaseEntity
                                    + "\n" + " Found:\n" + _existingFavoriteFileInfoDatabaseEntity
                        )
                    }
                    // Four columns; only id is NOT NULL, as in createAllTables.
                    val _columnsUploadHistoryDatabaseEntity = HashMap<String, TableInfo.Column>(4)
                    _columnsUploadHistoryDatabaseEntity.put(
                        "id",
                        TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                    )
                    _columnsUploadHistoryDatabaseEntity.put(
                        "path",
                        TableInfo.Column("path", "TEXT", false, 0, null, 1)
                    )
                    _columnsUploadHistoryDatabaseEntity.put(
                        "name",
                        TableInfo.Column("name", "TEXT", false, 0, null, 1)
                    )
                    _columnsUploadHistoryDatabaseEntity.put(
                        "date",
                        TableInfo.Column("date", "INTEGER", false, 0, null, 1)
                    )
                    val _foreignKeysUploadHistoryDatabaseEntity = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesUploadHistoryDatabaseEntity = HashSet<TableInfo.Index>(1)
                    // Non-unique index on id. The expected TableInfo must include it because
                    // TableInfo.read reports it from the live table.
                    _indicesUploadHistoryDatabaseEntity.add(
                        TableInfo.Index(
                            "index_UploadHistoryFile_id",
                            false,
                            listOf("id"),
                            listOf("ASC")
                        )
                    )
                    val _infoUploadHistoryDatabaseEntity = TableInfo(
                        "UploadHistoryFile",
                        _columnsUploadHistoryDatabaseEntity,
                        _foreignKeysUploadHistoryDatabaseEntity,
                        _indicesUploadHistoryDatabaseEntity
                    )
                    val _existingUploadHistoryDatabaseEntity =
                        TableInfo.read(db, "UploadHistoryFile")
                    if (!_infoUploadHistoryDatabaseEntity.equals(_existingUploadHistoryDatabaseEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "UploadHistoryFile(com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDatabaseEntity).\n"
                                    + " Expected:\n" + _infoUploadHistoryDatabaseEntity
                                    + "\n" + " Found:\n" + _existingUploadHistoryDatabaseEntity
                        )
                    }
                    // Five columns; parent_uri is the only nullable one.
                    val _columnsBackgroundJobDatabaseEntity = HashMap<String, TableInfo.Column>(5)
                    _columnsBackgroundJobDatabaseEntity.put(
                        "id",
                        TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                    )
                    _columnsBackgroundJobDatabaseEntity.put(
                        "uri",
                        TableInfo.Column("uri", "TEXT", true, 0, null, 1)
                    )
                    _columnsBackgroundJobDatabaseEntity.put(
                        "parent_uri",
                        TableInfo.Column("parent_uri", "TEXT", false, 0, null, 1)
                    )
                    _columnsBackgroundJobDatabaseEntity.put(
                        "upload_dir_path",
                        TableInfo.Column("upload_dir_path", "TEXT", true, 0, null, 1)
                    )
                    _columnsBackgroundJobDatabaseEntity.put(
                        "length",
                        TableInfo.Column("length", "INTEGER", true, 0, null, 1)
                    )
                    val _foreignKeysBackgroundJobDatabaseEntity = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesBackgroundJobDatabaseEntity = HashSet<TableInfo.Index>(0)
                    val _infoBackgroundJobDatabaseEntity = TableInfo(
                        "background_job",
                        _columnsBackgroundJobDatabaseEntity,
                        _foreignKeysBackgroundJobDatabaseEntity,
                        _indicesBackgroundJobDatabaseEntity
                    )
                    val _existingBackgroundJobDatabaseEntity =
                        TableInfo.read(db, "background_job")
                    if (!_infoBackgroundJobDatabaseEntity.equals(_existingBackgroundJobDatabaseEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "background_job(com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobDatabaseEntity).\n"
                                    + " Expected:\n" + _infoBackgroundJobDatabaseEntity
                                    + "\n" + " Found:\n" + _existingBackgroundJobDatabaseEntity
                        )
                    }
                    val _columnsBackgroundJobProgressDatabaseEntity = HashMap<String, TableInfo.Column>(4)
                    _columnsBackgroundJobProgressDatabaseEntity.put(
                        "id",
                        TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                    )
                    _columnsBackgroundJobProgressDatabaseEntity.put(
                        "job_id",
                        TableInfo.Column("job_id", "INTEGER", true, 0, null, 1)
                    )
                    _columnsBackgroundJobProgressDatabaseEntity.put(
                        "type_id",
                        TableInfo.Column("type_id", "INTEGER", true, 0, null, 1)
                    )
                    _columnsBackgroundJobProgressDatabaseEntity.put(
                        "status_id",
                        TableInfo.Column("status_id", "INTEGER", true, 0, null, 1)
                    )
                    // The ForeignKey arguments are the referenced table, the ON DELETE action, the
                    // ON UPDATE action, the local columns and the referenced columns. This one
                    // mirrors the REFERENCES clause on background_job_progress, so a migration
                    // that rebuilds the table without that clause fails validation.
                    val _foreignKeysBackgroundJobProgressDatabaseEntity = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysBackgroundJobProgressDatabaseEntity.add(
                        TableInfo.ForeignKey(
                            "background_job",
                            "CASCADE",
                            "NO ACTION",
                            listOf("job_id"),
                            listOf("id")
                        )
                    )
                    // Non-unique index in the column order job_id, status_id, type_id, which must
                    // match the live index column for column.
                    val _indicesBackgroundJobProgressDatabaseEntity = HashSet<TableInfo.Index>(1)
                    _indicesBackgroundJobProgressDatabaseEntity.add(
                        TableInfo.Index(
                            "index_background_job_progress_job_id_status_id_type_id",
                            false,
                            listOf(
                                "job_id",
                                "status_id",
                                "type_id"
                            ),
                            listOf(
                                "ASC",
                                "ASC",
                                "ASC"
                            )
                        )
                    )
                    val _infoBackgroundJobProgressDatabaseEntity = TableInfo(
                        "background_job_progress",
                        _columnsBackgroundJobProgressDatabaseEntity,
                        _foreignKeysBackgroundJobProgressDatabaseEntity,
                        _indicesBackgroundJobProgressDatabaseEntity
                    )
                    val _existingBackgroundJobProgressDatabaseEntity =
                        TableInfo.read(
                            db,
                            "background_job_progress"
                        )
                    if (!_infoBackgroundJobProgressDatabaseEntity.equals(_existingBackgroundJobProgressDatabaseEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "background_job_progress(com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressDatabaseEntity).\n"
                                    + " Expected:\n" + _infoBackgroundJobProgressDatabaseEntity
                                    + "\n" + " Found:\n" + _existingBackgroundJobProgressDatabaseEntity
                        )
                    }
                    // Three columns, keyed by target_file_path rather than by a numeric id.
                    val _columnsFileProgressInfoDatabaseEntity = HashMap<String, TableInfo.Column>(3)
                    _columnsFileProgressInfoDatabaseEntity.put(
                        "target_file_path",
                        TableInfo.Column("target_file_path", "TEXT", true, 1, null, 1)
                    )
                    _columnsFileProgressInfoDatabaseEntity.put(
                        "job_id",
                        TableInfo.Column("job_id", "INTEGER", true, 0, null, 1)
                    )
                    _columnsFileProgressInfoDatabaseEntity.put(
                        "offset",
                        TableInfo.Column("offset", "INTEGER", true, 0, null, 1)
                    )
                    // Same reference to background_job as the progress table, with CASCADE on
                    // delete and NO ACTION on update.
                    val _foreignKeysFileProgressInfoDatabaseEntity = HashSet<TableInfo.ForeignKey>(1)
                    _foreignKeysFileProgressInfoDatabaseEntity.add(
                        TableInfo.ForeignKey(
                            "background_job",
                            "CASCADE",
                            "NO ACTION",
                            listOf("job_id"),
                            listOf("id")
                        )
                    )
                    val _indicesFileProgressInfoDatabaseEntity = HashSet<TableInfo.Index>(1)
                    // The unique flag is true here, so the live index must also be unique. This is
                    // what limits each job to one progress-info row.
                    _indicesFileProgressInfoDatabaseEntity.add(
                        TableInfo.Index(
                            "index_background_job_progress_info_job_id",
                            true,
                            listOf("job_id"),
                            listOf("ASC")
                        )
                    )
                    val _infoFileProgressInfoDatabaseEntity = TableInfo(
                        "background_job_progress_info",
                        _columnsFileProgressInfoDatabaseEntity,
                        _foreignKeysFileProgressInfoDatabaseEntity,
                        _indicesFileProgressInfoDatabaseEntity
                    )
                    val _existingFileProgressInfoDatabaseEntity =
                        TableInfo.read(
                            db,
                            "background_job_progress_info"
                        )
                    if (!_infoFileProgressInfoDatabaseEntity.equals(_existingFileProgressInfoDatabaseEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "background_job_progress_info(com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressInfoDatabaseEntity).\n"
                                    + " Expected:\n" + _infoFileProgressInfoDatabaseEntity
                                    + "\n" + " Found:\n" + _existingFileProgressInfoDatabaseEntity
                        )
                    }
                    // A single TEXT key column, with no foreign keys or indices.
                    val _columnsRenmeBexDatabaseEntity = HashMap<String, TableInfo.Column>(1)
                    _columnsRenmeBexDatabaseEntity.put(
                        "path",
                        TableInfo.Column("path", "TEXT", true, 1, null, 1)
                    )
                    val _foreignKeysRenmeBexDatabaseEntity = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesRenmeBexDatabaseEntity = HashSet<TableInfo.Index>(0)
                    val _infoRenmeBexDatabaseEntity = TableInfo(
                        "RenmeBexDatabaseEntity",
                        _columnsRenmeBexDatabaseEntity,
                        _foreignKeysRenmeBexDatabaseEntity,
                        _indicesRenmeBexDatabaseEntity
                    )
                    val _existingRenmeBexDatabaseEntity =
                        TableInfo.read(
                            db,
                            "RenmeBexDatabaseEntity"
                        )
                    if (!_infoRenmeBexDatabaseEntity.equals(_existingRenmeBexDatabaseEntity)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "RenmeBexDatabaseEntity(com.belnonex.evmelix.db.room.entity.synced_folder.RenmeBexDatabaseEntity).\n"
                                    + " Expected:\n" + _infoRenmeBexDatabaseEntity
                                    + "\n" + " Found:\n" + _existingRenmeBexDatabaseEntity
                        )
                    }
                    // Reached only when all ten tables matched; Room then finishes opening the
                    // database.
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "03135fc326ddfbe7b65602ab5a0941ea", "2fb15c92d0cd6fe6736a72a87e6bb0f9"
        )
        // Pairs the file name from config with _openHelper as the callback, so the platform helper
        // routes its create, upgrade and open events into RoomOpenHelper.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(_openHelper).build()
        // The !! throws NullPointerException if the configuration carries no helper factory.
        // Otherwise the helper built here is the one Room uses for every connection.
        val _helper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
        return _helper
    }

    /**
     * Empties every table but keeps the schema and room_master_table.
     */
    override fun clearAllTables() {
        // The true flag tells performClear that the schema has foreign keys, because
        // background_job_progress and background_job_progress_info reference background_job. The
        // table names that follow are all emptied.
        super.performClear(
            true, "ShareLinkDatabaseEntity", "RemoteFileInfoDatabaseEntity",
            "AutoUploadFolderDatabaseEntity", "AutoUploadLoadedFileDatabaseEntity", "favorites",
            "UploadHistoryFile", "background_job", "background_job_progress",
            "background_job_progress_info", "RenmeBexDatabaseEntity"
        )
    }

    /**
     * Lists the tables whose writes observers can be told about. A table missing from this list
     * would still be written, but queries watching it would never refresh.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because createAllTables defines no full-text-search shadow tables
        // and no views.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this, _shadowTablesMap, _viewTables, "ShareLinkDatabaseEntity",
            "RemoteFileInfoDatabaseEntity", "AutoUploadFolderDatabaseEntity",
            "AutoUploadLoadedFileDatabaseEntity", "favorites", "UploadHistoryFile",
            "background_job", "background_job_progress", "background_job_progress_info",
            "RenmeBexDatabaseEntity"
        )
    }

    /**
     * Returns three Migration objects in this order: Migration9To10, Migration10To11 and
     * Migration12To13. Room combines them with any migrations supplied to its builder when it
     * looks for a path from the file's version up to 14.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = ArrayList<Migration>()
        _autoMigrations.add(Migration9To10())
        _autoMigrations.add(Migration10To11())
        _autoMigrations.add(Migration12To13())
        return _autoMigrations
    }

    /**
     * Returns an empty set, so the builder does not need any AutoMigrationSpec instances.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<
                out AutoMigrationSpec>
                >()
        return _autoMigrationSpecsSet
    }

    /**
     * Maps each DAO type to the converter classes its implementation reports. Room checks these
     * against the converters supplied to its builder.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Each entry pairs a DAO interface with the implementation this class actually builds for
        // it, so the key and the class asked for converters differ in name.
        _typeConvertersMap.put(RemoteFileInfoDao::class.java, RemoteFileInfoDao2.getRequiredConverters())
        _typeConvertersMap.put(ShareLinkRepository::class.java, ShareLinkDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(FavoriteDao::class.java, FavoriteFileDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(UploadHistoryDao::class.java, UploadHistoryDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(AutoUploadFolderDao::class.java, AutoUploadFolderDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(AutoUploadLoadedFileDao::class.java, AutoUploadLoadedFileDaoImpl.getRequiredConverters())
        // BackgroundJobDao is paired with BackgroundJobProgressDao's converters, the same
        // implementation that _backgroundJobDao holds.
        _typeConvertersMap.put(BackgroundJobDao::class.java, BackgroundJobProgressDao.getRequiredConverters())
        // BackgroundJobProgressStore is paired with ProgressInfoDaoImpl, matching the instance in
        // _backgroundJobProgressDao.
        _typeConvertersMap.put(BackgroundJobProgressStore::class.java, ProgressInfoDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(RenmeBexDao::class.java, RenmeBexDaoImpl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Returns the single lazily built RemoteFileInfoDao2, typed as RemoteFileInfoDao.
     */
    override fun syncDao(): RemoteFileInfoDao = _remoteFileInfoDao.value

    /**
     * Returns the shared ShareLinkDaoImpl, typed as ShareLinkRepository.
     */
    override fun queueDao(): ShareLinkRepository = _shareLinkDao.value

    /**
     * Returns the shared FavoriteFileDaoImpl, typed as FavoriteDao.
     */
    override fun backgroundJobProgressInfoDao(): FavoriteDao = _favoriteDao.value

    /**
     * Returns the shared UploadHistoryDaoImpl, typed as UploadHistoryDao.
     */
    override fun settingsDao(): UploadHistoryDao = _uploadHistoryDao.value


    /**
     * Returns the shared AutoUploadFolderDaoImpl, building it on the first call.
     */
    override fun autoUploadFolderDao(): AutoUploadFolderDao = _autoUploadFolderDao.value

    /**
     * Returns the shared AutoUploadLoadedFileDaoImpl, building it on the first call.
     */
    override fun autoUploadLoadedFileDao(): AutoUploadLoadedFileDao = _autoUploadLoadedFileDao.value

    /**
     * Returns the shared BackgroundJobProgressDao instance, typed as BackgroundJobDao.
     */
    override fun backgroundJobDao(): BackgroundJobDao = _backgroundJobDao.value

    /**
     * Returns the shared ProgressInfoDaoImpl, typed as BackgroundJobProgressStore.
     */
    override fun backgroundJobProgressDao(): BackgroundJobProgressStore = _backgroundJobProgressDao.value

    /**
     * Returns the shared RenmeBexDaoImpl, typed as RenmeBexDao.
     */
    override fun jobStatusDao(): RenmeBexDao = _renmeBexDao.value

}
