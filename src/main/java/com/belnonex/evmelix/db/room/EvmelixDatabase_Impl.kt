package com.belnonex.evmelix.db.room

import Y1.g_2
import Y1.u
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
import app.sqlbatch.f_2
import app.favorite.dao.FavoriteDao
import app.favorite.dao.FavoriteFileDaoImpl
import g2.h_2
import app.remotefile.db.RemoteFileInfoDao
import app.remotefile.db.RemoteFileInfoDao2
import app.sharelink.ShareLinkDaoImpl
import app.sharelink.ShareLinkRepository
import app.renmebex.db.RenmeBexDao
import app.renmebex.db.RenmeBexDaoImpl
import app.uploadhistory.dao.UploadHistoryDao
import app.uploadhistory.dao.UploadHistoryRoomDao

class EvmelixDatabase_Impl : EvmelixDatabase() {
    /**
     * Each DAO is created on first use and then reused; `lazy` makes the creation thread-safe, so
     * concurrent callers get the same instance.
     */
    private val _remoteFileInfoDao = lazy { RemoteFileInfoDao2(this) }
    private val _shareLinkDao = lazy { ShareLinkDaoImpl(this) }
    private val _favoriteDao = lazy { FavoriteFileDaoImpl(this) }
    private val _uploadHistoryDao = lazy { UploadHistoryRoomDao(this) }
    private val _autoUploadFolderDao = lazy { AutoUploadFolderDaoImpl(this) }
    private val _autoUploadLoadedFileDao = lazy { AutoUploadLoadedFileDaoImpl(this) }
    private val _backgroundJobDao = lazy { BackgroundJobProgressDao(this) }
    private val _backgroundJobProgressDao = lazy { ProgressInfoDaoImpl(this) }
    private val _renmeBexDao = lazy { RenmeBexDaoImpl(this) }

    override fun h(config: g_2): h_2 {
        val _openHelper = u(
            config, object : u.b_2(14) {
                // Creates all tables and indices of the current schema.
                override fun a(db: g2.g_2) {
                    app.navigation.state.E("CREATE TABLE IF NOT EXISTS `ShareLinkDatabaseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdTimestamp` INTEGER NOT NULL, `timeToLive` INTEGER NOT NULL, `lastModifiedTimestamp` INTEGER NOT NULL, `downloadMaxCount` INTEGER NOT NULL, `downloadsCount` INTEGER NOT NULL, `downloadUri` TEXT NOT NULL, `path` TEXT NOT NULL, `entityId` TEXT NOT NULL, `password` TEXT NOT NULL, `status` INTEGER NOT NULL, `writable` INTEGER NOT NULL, `fileType` INTEGER NOT NULL, `pid` TEXT NOT NULL, `valid_until` INTEGER NOT NULL, `readable` INTEGER NOT NULL, `remaining` INTEGER NOT NULL, `has_password` INTEGER NOT NULL, `parentRemoteFileInfoId` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL)")
                    // `isWritable`, `isTeamfolder` and `mHash` carry defaults, so rows written
                    // before those columns existed still satisfy NOT NULL. The validation in `g`
                    // expects exactly these defaults ("0", "0", "''"), and a mismatch there
                    // rejects the table.
                    app.navigation.state.E("CREATE TABLE IF NOT EXISTS `RemoteFileInfoDatabaseEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `isDirectory` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL, `isWritable` INTEGER NOT NULL DEFAULT 0, `isTeamfolder` INTEGER NOT NULL DEFAULT 0, `membersCount` INTEGER NOT NULL, `mHash` TEXT NOT NULL DEFAULT '', `decodedName` TEXT NOT NULL, `exportedDirectoryKey` TEXT, `parentId` INTEGER NOT NULL, `nameCollationKey` BLOB NOT NULL, `parentEntityId` TEXT, `image_width` INTEGER, `image_height` INTEGER)")
                    // Two rows may share `path` only if `parentId` or `mHash` differs; an insert
                    // that repeats all three values fails on this index.
                    app.navigation.state.E("CREATE UNIQUE INDEX IF NOT EXISTS `index_RemoteFileInfoDatabaseEntity_path_parentId_mHash` ON `RemoteFileInfoDatabaseEntity` (`path`, `parentId`, `mHash`)")
                    app.navigation.state.E("CREATE TABLE IF NOT EXISTS `AutoUploadFolderDatabaseEntity` (`folderUri` TEXT NOT NULL, `folderName` TEXT NOT NULL, `selectionDate` INTEGER NOT NULL, `isAutoUploadable` INTEGER NOT NULL, PRIMARY KEY(`folderUri`))")
                    app.navigation.state.E("CREATE TABLE IF NOT EXISTS `AutoUploadLoadedFileDatabaseEntity` (`uri` TEXT NOT NULL, `mHash` TEXT NOT NULL, PRIMARY KEY(`uri`))")
                    // `path` is the primary key here, so a second favorite with the same path
                    // replaces or conflicts with the first rather than adding a row. `userId`
                    // defaults to an empty string for rows that predate the column.
                    app.navigation.state.E("CREATE TABLE IF NOT EXISTS `favorites` (`evmelixId` TEXT, `path` TEXT NOT NULL, `name` TEXT, `isDirectory` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL, `isWritable` INTEGER NOT NULL DEFAULT 0, `isTeamfolder` INTEGER NOT NULL DEFAULT 0, `decodedName` TEXT, `nameCollationKey` BLOB, `mHash` TEXT NOT NULL, `userId` TEXT NOT NULL DEFAULT '', `parentEntityId` TEXT, `image_width` INTEGER, `image_height` INTEGER, PRIMARY KEY(`path`))")
                    app.navigation.state.E("CREATE TABLE IF NOT EXISTS `UploadHistoryFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `name` TEXT, `date` INTEGER)")
                    // The index on `id` repeats the primary key; it stays because the validation
                    // in `g` expects it, and removing it only here would fail that check.
                    app.navigation.state.E("CREATE INDEX IF NOT EXISTS `index_UploadHistoryFile_id` ON `UploadHistoryFile` (`id`)")
                    // `id` is a plain INTEGER primary key without AUTOINCREMENT, so the job id
                    // comes from the caller rather than a counter; the progress tables reference
                    // it.
                    app.navigation.state.E("CREATE TABLE IF NOT EXISTS `background_job` (`id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `parent_uri` TEXT, `upload_dir_path` TEXT NOT NULL, `length` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    app.navigation.state.E("CREATE TABLE IF NOT EXISTS `background_job_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `job_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, FOREIGN KEY(`job_id`) REFERENCES `background_job`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    app.navigation.state.E("CREATE INDEX IF NOT EXISTS `index_background_job_progress_job_id_status_id_type_id` ON `background_job_progress` (`job_id`, `status_id`, `type_id`)")
                    // One progress-info row per target file path, tied to a job; a deleted job
                    // takes its progress-info rows with it through the cascade.
                    app.navigation.state.E("CREATE TABLE IF NOT EXISTS `background_job_progress_info` (`target_file_path` TEXT NOT NULL, `job_id` INTEGER NOT NULL, `offset` INTEGER NOT NULL, PRIMARY KEY(`target_file_path`), FOREIGN KEY(`job_id`) REFERENCES `background_job`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                    // This index is UNIQUE on `job_id`, so a job can have at most one
                    // progress-info row; inserting a second row for the same job fails even if the
                    // target path differs.
                    app.navigation.state.E("CREATE UNIQUE INDEX IF NOT EXISTS `index_background_job_progress_info_job_id` ON `background_job_progress_info` (`job_id`)")
                    app.navigation.state.E("CREATE TABLE IF NOT EXISTS `RenmeBexDatabaseEntity` (`path` TEXT NOT NULL, PRIMARY KEY(`path`))")
                    // The master table holds exactly one row with id 42; INSERT OR REPLACE below
                    // keeps it at one row however often creation runs.
                    app.navigation.state.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // The identity hash written here must be the same as the first hash passed
                    // with the schema version below; the two are checked against each other on
                    // open, so changing any table without updating both makes an existing database
                    // fail the check.
                    app.navigation.state.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03135fc326ddfbe7b65602ab5a0941ea')")
                }

                // Drops all tables of the schema.
                override fun b(db: g2.g_2) {
                    app.navigation.state.E("DROP TABLE IF EXISTS `ShareLinkDatabaseEntity`")
                    app.navigation.state.E("DROP TABLE IF EXISTS `RemoteFileInfoDatabaseEntity`")
                    app.navigation.state.E("DROP TABLE IF EXISTS `AutoUploadFolderDatabaseEntity`")
                    app.navigation.state.E("DROP TABLE IF EXISTS `AutoUploadLoadedFileDatabaseEntity`")
                    app.navigation.state.E("DROP TABLE IF EXISTS `favorites`")
                    app.navigation.state.E("DROP TABLE IF EXISTS `UploadHistoryFile`")
                    app.navigation.state.E("DROP TABLE IF EXISTS `background_job`")
                    app.navigation.state.E("DROP TABLE IF EXISTS `background_job_progress`")
                    app.navigation.state.E("DROP TABLE IF EXISTS `background_job_progress_info`")
                    app.navigation.state.E("DROP TABLE IF EXISTS `RenmeBexDatabaseEntity`")
                    // Registered callbacks are told after the tables are dropped; a null list
                    // means none were registered and the loop is skipped.
                    val _callbacks = this@EvmelixDatabase_Impl.h
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.b(db)
                        }
                    }
                }

                // Registered callbacks are notified here; a null callback list means there is
                // nothing to notify.
                override fun c(db: g2.g_2) {
                    val _callbacks = this@EvmelixDatabase_Impl.h
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.a(db)
                        }
                    }
                }

                // Called on each open, after creation or migration has finished.
                override fun d(db: g2.g_2) {
                    // The open database is stored before anything else runs, so the calls and
                    // callbacks that follow see it as the current database.
                    this@EvmelixDatabase_Impl.a = db
                    // Foreign keys are switched on for every connection at open; without this the
                    // cascading deletes on the two progress tables would not run.
                    app.navigation.state.E("PRAGMA foreign_keys = ON")
                    this@EvmelixDatabase_Impl.x(db)
                    val _callbacks = this@EvmelixDatabase_Impl.h
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.c(db)
                        }
                    }
                }

                // Nothing is needed here before migrations run.
                override fun e(db: g2.g_2) {}

                // Runs after migrations, before the schema check in `g`.
                override fun f(db: g2.g_2) {
                    d2.b_2.a(db)
                }

                // Checks that every existing table matches the expected schema.
                override fun g(db: g2.g_2): u.c_2 {
                    // The capacity of each map equals that table's column count, here 20, matching
                    // the CREATE statement above.
                    val _columnsShareLinkDatabaseEntity = HashMap<String, f_2.a_2>(20)
                    _columnsShareLinkDatabaseEntity.put(
                        "id",
                        f_2.a_2("id", "INTEGER", true, 1, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "createdTimestamp",
                        f_2.a_2("createdTimestamp", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "timeToLive",
                        f_2.a_2("timeToLive", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "lastModifiedTimestamp",
                        f_2.a_2("lastModifiedTimestamp", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "downloadMaxCount",
                        f_2.a_2("downloadMaxCount", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "downloadsCount",
                        f_2.a_2("downloadsCount", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "downloadUri",
                        f_2.a_2("downloadUri", "TEXT", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "path",
                        f_2.a_2("path", "TEXT", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "entityId",
                        f_2.a_2("entityId", "TEXT", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "password",
                        f_2.a_2("password", "TEXT", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "status",
                        f_2.a_2("status", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "writable",
                        f_2.a_2("writable", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "fileType",
                        f_2.a_2("fileType", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "pid",
                        f_2.a_2("pid", "TEXT", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "valid_until",
                        f_2.a_2("valid_until", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "readable",
                        f_2.a_2("readable", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "remaining",
                        f_2.a_2("remaining", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "has_password",
                        f_2.a_2("has_password", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "parentRemoteFileInfoId",
                        f_2.a_2("parentRemoteFileInfoId", "INTEGER", true, 0, null, 1)
                    )
                    _columnsShareLinkDatabaseEntity.put(
                        "fileSize",
                        f_2.a_2("fileSize", "INTEGER", true, 0, null, 1)
                    )
                    // This table declares no foreign keys or indices, so the expected sets are
                    // empty and any extra index found on the device counts as a mismatch.
                    val _foreignKeysShareLinkDatabaseEntity = HashSet<f_2.c_2>(0)
                    val _indicesShareLinkDatabaseEntity = HashSet<f_2.e_2>(0)
                    val _infoShareLinkDatabaseEntity = f_2(
                        "ShareLinkDatabaseEntity",
                        _columnsShareLinkDatabaseEntity,
                        _foreignKeysShareLinkDatabaseEntity,
                        _indicesShareLinkDatabaseEntity
                    )
                    val _existingShareLinkDatabaseEntity =
                        f_2.e.a(
                            db,
                            "ShareLinkDatabaseEntity"
                        )
                    if (!_infoShareLinkDatabaseEntity.equals(_existingShareLinkDatabaseEntity)) {
                        return u.c_2(
                            false,
                            "ShareLinkDatabaseEntity(com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntity).\n"
                                    + " Expected:\n" + _infoShareLinkDatabaseEntity
                                    + "\n" + " Found:\n" + _existingShareLinkDatabaseEntity
                        )
                    }
                    val _columnsRemoteFileInfoDatabaseEntity = HashMap<String, f_2.a_2>(20)
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "id",
                        f_2.a_2("id", "INTEGER", true, 1, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "entityId",
                        f_2.a_2("entityId", "TEXT", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "path",
                        f_2.a_2("path", "TEXT", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "name",
                        f_2.a_2("name", "TEXT", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "isDirectory",
                        f_2.a_2("isDirectory", "INTEGER", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "lastModified",
                        f_2.a_2("lastModified", "INTEGER", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "creationTime",
                        f_2.a_2("creationTime", "INTEGER", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "contentLength",
                        f_2.a_2("contentLength", "INTEGER", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "isReadOnly",
                        f_2.a_2("isReadOnly", "INTEGER", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "isWritable",
                        f_2.a_2("isWritable", "INTEGER", true, 0, "0", 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "isTeamfolder",
                        f_2.a_2("isTeamfolder", "INTEGER", true, 0, "0", 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "membersCount",
                        f_2.a_2("membersCount", "INTEGER", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "mHash",
                        f_2.a_2("mHash", "TEXT", true, 0, "''", 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "decodedName",
                        f_2.a_2("decodedName", "TEXT", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "exportedDirectoryKey",
                        f_2.a_2("exportedDirectoryKey", "TEXT", false, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "parentId",
                        f_2.a_2("parentId", "INTEGER", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "nameCollationKey",
                        f_2.a_2("nameCollationKey", "BLOB", true, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "parentEntityId",
                        f_2.a_2("parentEntityId", "TEXT", false, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "image_width",
                        f_2.a_2("image_width", "INTEGER", false, 0, null, 1)
                    )
                    _columnsRemoteFileInfoDatabaseEntity.put(
                        "image_height",
                        f_2.a_2("image_height", "INTEGER", false, 0, null, 1)
                    )
                    val _foreignKeysRemoteFileInfoDatabaseEntity = HashSet<f_2.c_2>(0)
                    val _indicesRemoteFileInfoDatabaseEntity = HashSet<f_2.e_2>(1)
                    // The index must match by name, uniqueness (true), column order (path,
                    // parentId, mHash) and sort order; listing the columns in another order counts
                    // as a different index.
                    _indicesRemoteFileInfoDatabaseEntity.add(
                        f_2.e_2(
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
                    val _infoRemoteFileInfoDatabaseEntity = f_2(
                        "RemoteFileInfoDatabaseEntity",
                        _columnsRemoteFileInfoDatabaseEntity,
                        _foreignKeysRemoteFileInfoDatabaseEntity,
                        _indicesRemoteFileInfoDatabaseEntity
                    )
                    val _existingRemoteFileInfoDatabaseEntity =
                        f_2.e.a(
                            db,
                            "RemoteFileInfoDatabaseEntity"
                        )
                    if (!_infoRemoteFileInfoDatabaseEntity.equals(_existingRemoteFileInfoDatabaseEntity)) {
                        return u.c_2(
                            false,
                            "RemoteFileInfoDatabaseEntity(com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntity).\n"
                                    + " Expected:\n" + _infoRemoteFileInfoDatabaseEntity
                                    + "\n" + " Found:\n" + _existingRemoteFileInfoDatabaseEntity
                        )
                    }
                    val _columnsAutoUploadFolderDatabaseEntity = HashMap<String, f_2.a_2>(4)
                    _columnsAutoUploadFolderDatabaseEntity.put(
                        "folderUri",
                        f_2.a_2("folderUri", "TEXT", true, 1, null, 1)
                    )
                    _columnsAutoUploadFolderDatabaseEntity.put(
                        "folderName",
                        f_2.a_2("folderName", "TEXT", true, 0, null, 1)
                    )
                    _columnsAutoUploadFolderDatabaseEntity.put(
                        "selectionDate",
                        f_2.a_2("selectionDate", "INTEGER", true, 0, null, 1)
                    )
                    _columnsAutoUploadFolderDatabaseEntity.put(
                        "isAutoUploadable",
                        f_2.a_2("isAutoUploadable", "INTEGER", true, 0, null, 1)
                    )
                    val _foreignKeysAutoUploadFolderDatabaseEntity = HashSet<f_2.c_2>(0)
                    val _indicesAutoUploadFolderDatabaseEntity = HashSet<f_2.e_2>(0)
                    val _infoAutoUploadFolderDatabaseEntity = f_2(
                        "AutoUploadFolderDatabaseEntity",
                        _columnsAutoUploadFolderDatabaseEntity,
                        _foreignKeysAutoUploadFolderDatabaseEntity,
                        _indicesAutoUploadFolderDatabaseEntity
                    )
                    val _existingAutoUploadFolderDatabaseEntity =
                        f_2.e.a(
                            db,
                            "AutoUploadFolderDatabaseEntity"
                        )
                    if (!_infoAutoUploadFolderDatabaseEntity.equals(_existingAutoUploadFolderDatabaseEntity)) {
                        return u.c_2(
                            false,
                            "AutoUploadFolderDatabaseEntity(com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadFolderDatabaseEntity).\n"
                                    + " Expected:\n" + _infoAutoUploadFolderDatabaseEntity
                                    + "\n" + " Found:\n" + _existingAutoUploadFolderDatabaseEntity
                        )
                    }
                    val _columnsAutoUploadLoadedFileDatabaseEntity = HashMap<String, f_2.a_2>(2)
                    _columnsAutoUploadLoadedFileDatabaseEntity.put(
                        "uri",
                        f_2.a_2("uri", "TEXT", true, 1, null, 1)
                    )
                    _columnsAutoUploadLoadedFileDatabaseEntity.put(
                        "mHash",
                        f_2.a_2("mHash", "TEXT", true, 0, null, 1)
                    )
                    val _foreignKeysAutoUploadLoadedFileDatabaseEntity = HashSet<f_2.c_2>(0)
                    val _indicesAutoUploadLoadedFileDatabaseEntity = HashSet<f_2.e_2>(0)
                    val _infoAutoUploadLoadedFileDatabaseEntity = f_2(
                        "AutoUploadLoadedFileDatabaseEntity",
                        _columnsAutoUploadLoadedFileDatabaseEntity,
                        _foreignKeysAutoUploadLoadedFileDatabaseEntity,
                        _indicesAutoUploadLoadedFileDatabaseEntity
                    )
                    val _existingAutoUploadLoadedFileDatabaseEntity =
                        f_2.e.a(
                            db,
                            "AutoUploadLoadedFileDatabaseEntity"
                        )
                    if (!_infoAutoUploadLoadedFileDatabaseEntity.equals(_existingAutoUploadLoadedFileDatabaseEntity)) {
                        return u.c_2(
                            false,
                            "AutoUploadLoadedFileDatabaseEntity(com.belnonex.evmelix.db.room.entity.auto_upload.AutoUploadLoadedFileDatabaseEntity).\n"
                                    + " Expected:\n" + _infoAutoUploadLoadedFileDatabaseEntity
                                    + "\n" + " Found:\n" + _existingAutoUploadLoadedFileDatabaseEntity
                        )
                    }
                    val _columnsFavoriteFileInfoDatabaseEntity = HashMap<String, f_2.a_2>(17)
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "evmelixId",
                        f_2.a_2("evmelixId", "TEXT", false, 0, null, 1)
                    )
                    // `path` is this table's only key column, so it gets 1 while `evmelixId` gets
                    // 0 and may be null.
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "path",
                        f_2.a_2("path", "TEXT", true, 1, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "name",
                        f_2.a_2("name", "TEXT", false, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "isDirectory",
                        f_2.a_2("isDirectory", "INTEGER", true, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "lastModified",
                        f_2.a_2("lastModified", "INTEGER", true, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "creationTime",
                        f_2.a_2("creationTime", "INTEGER", true, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "contentLength",
                        f_2.a_2("contentLength", "INTEGER", true, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "isReadOnly",
                        f_2.a_2("isReadOnly", "INTEGER", true, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "isWritable",
                        f_2.a_2("isWritable", "INTEGER", true, 0, "0", 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "isTeamfolder",
                        f_2.a_2("isTeamfolder", "INTEGER", true, 0, "0", 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "decodedName",
                        f_2.a_2("decodedName", "TEXT", false, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "nameCollationKey",
                        f_2.a_2("nameCollationKey", "BLOB", false, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "mHash",
                        f_2.a_2("mHash", "TEXT", true, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "userId",
                        f_2.a_2("userId", "TEXT", true, 0, "''", 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "parentEntityId",
                        f_2.a_2("parentEntityId", "TEXT", false, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "image_width",
                        f_2.a_2("image_width", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFavoriteFileInfoDatabaseEntity.put(
                        "image_height",
                        f_2.a_2("image_height", "INTEGER", false, 0, null, 1)
                    )
                    val _foreignKeysFavoriteFileInfoDatabaseEntity = HashSet<f_2.c_2>(0)
                    val _indicesFavoriteFileInfoDatabaseEntity = HashSet<f_2.e_2>(0)
                    // The table name is `favorites`, not the entity name, so the lookup below uses
                    // that name.
                    val _infoFavoriteFileInfoDatabaseEntity = f_2(
                        "favorites",
                        _columnsFavoriteFileInfoDatabaseEntity,
                        _foreignKeysFavoriteFileInfoDatabaseEntity,
                        _indicesFavoriteFileInfoDatabaseEntity
                    )
                    val _existingFavoriteFileInfoDatabaseEntity =
                        f_2.e.a(db, "favorites")
                    if (!_infoFavoriteFileInfoDatabaseEntity.equals(_existingFavoriteFileInfoDatabaseEntity)) {
                        return u.c_2(
                            false,
                            "favorites(com.belnonex.evmelix.db.room.entity.favorite.FavoriteFileInfoDatabaseEntity).\n"
                                    + " Expected:\n" + _infoFavoriteFileInfoDatabaseEntity
                                    + "\n" + " Found:\n" + _existingFavoriteFileInfoDatabaseEntity
                        )
                    }
                    val _columnsUploadHistoryDatabaseEntity = HashMap<String, f_2.a_2>(4)
                    _columnsUploadHistoryDatabaseEntity.put(
                        "id",
                        f_2.a_2("id", "INTEGER", true, 1, null, 1)
                    )
                    _columnsUploadHistoryDatabaseEntity.put(
                        "path",
                        f_2.a_2("path", "TEXT", false, 0, null, 1)
                    )
                    _columnsUploadHistoryDatabaseEntity.put(
                        "name",
                        f_2.a_2("name", "TEXT", false, 0, null, 1)
                    )
                    _columnsUploadHistoryDatabaseEntity.put(
                        "date",
                        f_2.a_2("date", "INTEGER", false, 0, null, 1)
                    )
                    val _foreignKeysUploadHistoryDatabaseEntity = HashSet<f_2.c_2>(0)
                    val _indicesUploadHistoryDatabaseEntity = HashSet<f_2.e_2>(1)
                    _indicesUploadHistoryDatabaseEntity.add(
                        f_2.e_2(
                            "index_UploadHistoryFile_id",
                            false,
                            listOf("id"),
                            listOf("ASC")
                        )
                    )
                    val _infoUploadHistoryDatabaseEntity = f_2(
                        "UploadHistoryFile",
                        _columnsUploadHistoryDatabaseEntity,
                        _foreignKeysUploadHistoryDatabaseEntity,
                        _indicesUploadHistoryDatabaseEntity
                    )
                    val _existingUploadHistoryDatabaseEntity =
                        f_2.e.a(db, "UploadHistoryFile")
                    if (!_infoUploadHistoryDatabaseEntity.equals(_existingUploadHistoryDatabaseEntity)) {
                        return u.c_2(
                            false,
                            "UploadHistoryFile(com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDatabaseEntity).\n"
                                    + " Expected:\n" + _infoUploadHistoryDatabaseEntity
                                    + "\n" + " Found:\n" + _existingUploadHistoryDatabaseEntity
                        )
                    }
                    val _columnsBackgroundJobDatabaseEntity = HashMap<String, f_2.a_2>(5)
                    _columnsBackgroundJobDatabaseEntity.put(
                        "id",
                        f_2.a_2("id", "INTEGER", true, 1, null, 1)
                    )
                    _columnsBackgroundJobDatabaseEntity.put(
                        "uri",
                        f_2.a_2("uri", "TEXT", true, 0, null, 1)
                    )
                    _columnsBackgroundJobDatabaseEntity.put(
                        "parent_uri",
                        f_2.a_2("parent_uri", "TEXT", false, 0, null, 1)
                    )
                    _columnsBackgroundJobDatabaseEntity.put(
                        "upload_dir_path",
                        f_2.a_2("upload_dir_path", "TEXT", true, 0, null, 1)
                    )
                    _columnsBackgroundJobDatabaseEntity.put(
                        "length",
                        f_2.a_2("length", "INTEGER", true, 0, null, 1)
                    )
                    val _foreignKeysBackgroundJobDatabaseEntity = HashSet<f_2.c_2>(0)
                    val _indicesBackgroundJobDatabaseEntity = HashSet<f_2.e_2>(0)
                    val _infoBackgroundJobDatabaseEntity = f_2(
                        "background_job",
                        _columnsBackgroundJobDatabaseEntity,
                        _foreignKeysBackgroundJobDatabaseEntity,
                        _indicesBackgroundJobDatabaseEntity
                    )
                    val _existingBackgroundJobDatabaseEntity =
                        f_2.e.a(db, "background_job")
                    if (!_infoBackgroundJobDatabaseEntity.equals(_existingBackgroundJobDatabaseEntity)) {
                        return u.c_2(
                            false,
                            "background_job(com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobDatabaseEntity).\n"
                                    + " Expected:\n" + _infoBackgroundJobDatabaseEntity
                                    + "\n" + " Found:\n" + _existingBackgroundJobDatabaseEntity
                        )
                    }
                    val _columnsBackgroundJobProgressDatabaseEntity = HashMap<String, f_2.a_2>(4)
                    _columnsBackgroundJobProgressDatabaseEntity.put(
                        "id",
                        f_2.a_2("id", "INTEGER", true, 1, null, 1)
                    )
                    _columnsBackgroundJobProgressDatabaseEntity.put(
                        "job_id",
                        f_2.a_2("job_id", "INTEGER", true, 0, null, 1)
                    )
                    _columnsBackgroundJobProgressDatabaseEntity.put(
                        "type_id",
                        f_2.a_2("type_id", "INTEGER", true, 0, null, 1)
                    )
                    _columnsBackgroundJobProgressDatabaseEntity.put(
                        "status_id",
                        f_2.a_2("status_id", "INTEGER", true, 0, null, 1)
                    )
                    val _foreignKeysBackgroundJobProgressDatabaseEntity = HashSet<f_2.c_2>(1)
                    // The foreign key is compared as referenced table, on-delete action, on-update
                    // action, then local and referenced columns; CASCADE and NO ACTION must match
                    // the CREATE statement in that order.
                    _foreignKeysBackgroundJobProgressDatabaseEntity.add(
                        f_2.c_2(
                            "background_job",
                            "CASCADE",
                            "NO ACTION",
                            listOf("job_id"),
                            listOf("id")
                        )
                    )
                    val _indicesBackgroundJobProgressDatabaseEntity = HashSet<f_2.e_2>(1)
                    _indicesBackgroundJobProgressDatabaseEntity.add(
                        f_2.e_2(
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
                    val _infoBackgroundJobProgressDatabaseEntity = f_2(
                        "background_job_progress",
                        _columnsBackgroundJobProgressDatabaseEntity,
                        _foreignKeysBackgroundJobProgressDatabaseEntity,
                        _indicesBackgroundJobProgressDatabaseEntity
                    )
                    val _existingBackgroundJobProgressDatabaseEntity =
                        f_2.e.a(
                            db,
                            "background_job_progress"
                        )
                    if (!_infoBackgroundJobProgressDatabaseEntity.equals(_existingBackgroundJobProgressDatabaseEntity)) {
                        return u.c_2(
                            false,
                            "background_job_progress(com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressDatabaseEntity).\n"
                                    + " Expected:\n" + _infoBackgroundJobProgressDatabaseEntity
                                    + "\n" + " Found:\n" + _existingBackgroundJobProgressDatabaseEntity
                        )
                    }
                    val _columnsFileProgressInfoDatabaseEntity = HashMap<String, f_2.a_2>(3)
                    _columnsFileProgressInfoDatabaseEntity.put(
                        "target_file_path",
                        f_2.a_2("target_file_path", "TEXT", true, 1, null, 1)
                    )
                    _columnsFileProgressInfoDatabaseEntity.put(
                        "job_id",
                        f_2.a_2("job_id", "INTEGER", true, 0, null, 1)
                    )
                    _columnsFileProgressInfoDatabaseEntity.put(
                        "offset",
                        f_2.a_2("offset", "INTEGER", true, 0, null, 1)
                    )
                    val _foreignKeysFileProgressInfoDatabaseEntity = HashSet<f_2.c_2>(1)
                    _foreignKeysFileProgressInfoDatabaseEntity.add(
                        f_2.c_2(
                            "background_job",
                            "CASCADE",
                            "NO ACTION",
                            listOf("job_id"),
                            listOf("id")
                        )
                    )
                    val _indicesFileProgressInfoDatabaseEntity = HashSet<f_2.e_2>(1)
                    _indicesFileProgressInfoDatabaseEntity.add(
                        f_2.e_2(
                            "index_background_job_progress_info_job_id",
                            true,
                            listOf("job_id"),
                            listOf("ASC")
                        )
                    )
                    val _infoFileProgressInfoDatabaseEntity = f_2(
                        "background_job_progress_info",
                        _columnsFileProgressInfoDatabaseEntity,
                        _foreignKeysFileProgressInfoDatabaseEntity,
                        _indicesFileProgressInfoDatabaseEntity
                    )
                    val _existingFileProgressInfoDatabaseEntity =
                        f_2.e.a(
                            db,
                            "background_job_progress_info"
                        )
                    if (!_infoFileProgressInfoDatabaseEntity.equals(_existingFileProgressInfoDatabaseEntity)) {
                        return u.c_2(
                            false,
                            "background_job_progress_info(com.belnonex.evmelix.db.room.entity.background_job.BackgroundJobProgressInfoDatabaseEntity).\n"
                                    + " Expected:\n" + _infoFileProgressInfoDatabaseEntity
                                    + "\n" + " Found:\n" + _existingFileProgressInfoDatabaseEntity
                        )
                    }
                    val _columnsRenmeBexDatabaseEntity = HashMap<String, f_2.a_2>(1)
                    _columnsRenmeBexDatabaseEntity.put(
                        "path",
                        f_2.a_2("path", "TEXT", true, 1, null, 1)
                    )
                    val _foreignKeysRenmeBexDatabaseEntity = HashSet<f_2.c_2>(0)
                    val _indicesRenmeBexDatabaseEntity = HashSet<f_2.e_2>(0)
                    val _infoRenmeBexDatabaseEntity = f_2(
                        "RenmeBexDatabaseEntity",
                        _columnsRenmeBexDatabaseEntity,
                        _foreignKeysRenmeBexDatabaseEntity,
                        _indicesRenmeBexDatabaseEntity
                    )
                    val _existingRenmeBexDatabaseEntity =
                        f_2.e.a(
                            db,
                            "RenmeBexDatabaseEntity"
                        )
                    if (!_infoRenmeBexDatabaseEntity.equals(_existingRenmeBexDatabaseEntity)) {
                        return u.c_2(
                            false,
                            "RenmeBexDatabaseEntity(com.belnonex.evmelix.db.room.entity.synced_folder.RenmeBexDatabaseEntity).\n"
                                    + " Expected:\n" + _infoRenmeBexDatabaseEntity
                                    + "\n" + " Found:\n" + _existingRenmeBexDatabaseEntity
                        )
                    }
                    // Reached only when every table above matched.
                    return u.c_2(true, null)
                }
            },
            "03135fc326ddfbe7b65602ab5a0941ea", "2fb15c92d0cd6fe6736a72a87e6bb0f9"
        )
        // The open callback is attached to the configuration from `config`, so the schema steps
        // above run on the helper built from it.
        val _sqliteConfig = h_2.b_2.f.a(config.a)
            .d(config.b).c(_openHelper).b()
        val _helper = config.c.a(_sqliteConfig)
        return _helper
    }

    /**
     * The tracker watches all ten tables under these exact names; a table missing here would not
     * notify observers when it changes. There are no shadow tables or views, so both maps are
     * empty.
     */
    protected override fun g(): InvalidationTracker {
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
     * Migrations are returned in version order: 9 to 10, 10 to 11, then 12 to 13. No step covers
     * 11 to 12 or 13 to 14, so those upgrades must be supplied some other way. The specs argument
     * is not read.
     */
    public override fun j(autoMigrationSpecs: Map<Class<out AutoMigrationSpec?>,
            AutoMigrationSpec?>): List<Migration> {
        val _autoMigrations = ArrayList<Migration>()
        _autoMigrations.add(Migration9To10())
        _autoMigrations.add(Migration10To11())
        _autoMigrations.add(Migration12To13())
        return _autoMigrations
    }

    /**
     * No migration needs a spec class, so the set is always empty.
     */
    public override fun p(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<
                out AutoMigrationSpec>
                >()
        return _autoMigrationSpecsSet
    }

    /**
     * Each DAO interface maps to the converters its implementation requires; the interface key
     * must match the type the accessor below returns.
     */
    protected override fun q(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(RemoteFileInfoDao::class.java, RemoteFileInfoDao2.getRequiredConverters())
        _typeConvertersMap.put(ShareLinkRepository::class.java, ShareLinkDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(FavoriteDao::class.java, FavoriteFileDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(UploadHistoryDao::class.java, UploadHistoryRoomDao.getRequiredConverters())
        _typeConvertersMap.put(AutoUploadFolderDao::class.java, AutoUploadFolderDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(AutoUploadLoadedFileDao::class.java, AutoUploadLoadedFileDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(BackgroundJobDao::class.java, BackgroundJobProgressDao.getRequiredConverters())
        _typeConvertersMap.put(BackgroundJobProgressStore::class.java, ProgressInfoDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(RenmeBexDao::class.java, RenmeBexDaoImpl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Each accessor returns the single lazily created instance for its DAO type; the accessor
     * names do not have to match the DAO they return.
     */
    override fun syncDao(): RemoteFileInfoDao = _remoteFileInfoDao.value

    override fun queueDao(): ShareLinkRepository = _shareLinkDao.value

    override fun backgroundJobProgressInfoDao(): FavoriteDao = _favoriteDao.value

    override fun settingsDao(): UploadHistoryDao = _uploadHistoryDao.value


    override fun autoUploadFolderDao(): AutoUploadFolderDao = _autoUploadFolderDao.value

    override fun autoUploadLoadedFileDao(): AutoUploadLoadedFileDao = _autoUploadLoadedFileDao.value

    override fun backgroundJobDao(): BackgroundJobDao = _backgroundJobDao.value

    override fun backgroundJobProgressDao(): BackgroundJobProgressStore = _backgroundJobProgressDao.value

    override fun jobStatusDao(): RenmeBexDao = _renmeBexDao.value

}
